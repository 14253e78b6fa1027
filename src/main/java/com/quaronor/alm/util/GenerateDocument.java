package com.quaronor.alm.util;

import com.quaronor.exception.MetException;
import com.quaronor.model.segment.DocumentData;

/**
 * A Document will be generated for IBA.
 */
public interface GenerateDocument
{
    /**
     * Builds the document from excelData and mails it only when sendMail is true.
     */
    public void generate(DocumentData excelData, boolean sendMail) throws MetException;
}
