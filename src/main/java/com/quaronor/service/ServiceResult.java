package com.quaronor.service;

import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;

import java.util.ArrayList;
import java.util.List;

/**
 * What a service gives back: the objects it found and the messages of what went wrong.
 */
public class ServiceResult {

  private final List<Object> objects = new ArrayList<Object>();
  private final List<Message> messages = new ArrayList<Message>();

  public ServiceResult() {
  }

  /**
   * @return true when a message was added
   */
  public boolean isInError() {
    // Only messages count as errors: added objects don't change this, and a result with no
    // messages is ok even when it holds no objects.
    return !messages.isEmpty();
  }

  public boolean isOk() {
    return !isInError();
  }

  public Message[] getMessagesAsArray() {
    return messages.toArray(new Message[messages.size()]);
  }

  public void addObject(Object object) {
    objects.add(object);
  }

  /**
   * @return the first object, null when there is none
   */
  public Object getObject() {
    return getObject(0);
  }

  /**
   * @return the object at that position, null when there is none
   */
  public Object getObject(int index) {
    // Only an index past the end gives null; a negative index still reaches objects.get and throws
    // IndexOutOfBoundsException.
    return index < objects.size() ? objects.get(index) : null;
  }

  public void addMessage(String code) {
    messages.add(new MessageBase(code));
  }

  public void addMessage(String code, Object[] args, Class field) {
    messages.add(new MessageBase(code, args, field));
  }

  public void addMessage(String code, Object[] args, Class field, int index) {
    messages.add(new MessageBase(code, args, field, index));
  }
}
