-- The seed data of the application database, loaded after db/schema.sql.
-- Dates are relative to the day the database is created, so the current deals stay current.
-- Passwords are EncryptionUtility.hashWithAlgorithm hashes: customers 'retail1', suppliers and
-- reps 'supply1'. Seed rows of tables with generated keys give explicit ids below the generated
-- ones, a hundred per section (600 ... 699 for the first, up to 1400 ... 1499).

-- == Customer sign-in, home, profile and mail ==

INSERT INTO STATE (STATEID, STATENAME, STATEDESCRIPTION, STOCKPCT, TIMESTAMP) VALUES
  ('1', 'ACT', 'Australian Capital Territory', '20', DATEADD('HOUR', -6, LOCALTIMESTAMP)),
  ('2', 'NSW', 'New South Wales', '20', DATEADD('HOUR', -6, LOCALTIMESTAMP)),
  ('3', 'VIC', 'Victoria', '20', DATEADD('HOUR', -5, LOCALTIMESTAMP)),
  ('4', 'QLD', 'Queensland', '20', DATEADD('HOUR', -6, LOCALTIMESTAMP)),
  ('5', 'SA', 'South Australia', '20', DATEADD('HOUR', -6, LOCALTIMESTAMP)),
  ('6', 'WA', 'Western Australia', '20', DATEADD('HOUR', -8, LOCALTIMESTAMP)),
  ('7', 'TAS', 'Tasmania', '15', DATEADD('HOUR', -6, LOCALTIMESTAMP)),
  ('8', 'NT', 'Northern Territory', '20', DATEADD('HOUR', -7, LOCALTIMESTAMP)),
  ('9', 'NZ', 'New Zealand', '25', DATEADD('HOUR', -4, LOCALTIMESTAMP));

INSERT INTO BRANCH (BRANCHID, PILLARID, STATEID, BRANCHDESCRIPTION, BRANCHNAME, STOCKBRANCHFLAG) VALUES
  ('301', 'ALM', '3', 'Melbourne Distribution Centre', 'Melbourne DC', TRUE),
  ('302', 'ALM', '3', 'Geelong Branch', 'Geelong', TRUE),
  ('303', 'ALM', '3', 'Melbourne Sales Office', 'Melbourne Office', FALSE),
  ('201', 'ALM', '2', 'Sydney Distribution Centre', 'Sydney DC', TRUE),
  ('202', 'ALM', '2', 'Newcastle Branch', 'Newcastle', TRUE),
  ('701', 'ALM', '7', 'Hobart Branch', 'Hobart', TRUE),
  ('901', 'ALM', '9', 'Auckland Branch', 'Auckland', TRUE);

INSERT INTO MAJORGROUP (PILLARID, STATEID, MAJORGROUPID, NAME, HOPGROUPFLAG, LMGGROUPFLAG) VALUES
  ('ALM', '3', 'IND', 'Independent Retailers', FALSE, FALSE),
  ('ALM', '3', 'LMG', 'Liquor Marketing Group Victoria', FALSE, TRUE),
  ('ALM', '3', 'HOPG', 'Hotel Purchasing Group', TRUE, FALSE),
  ('ALM', '2', 'IND', 'Independent Retailers', FALSE, FALSE),
  ('ALM', '7', 'IND', 'Independent Retailers', FALSE, FALSE),
  ('ALM', '9', 'IND', 'Independent Retailers', FALSE, FALSE);

INSERT INTO CUSTOMER (PILLARID, STATEID, CUSTOMERID, NAME, BRANCHID, BUSINESSID, MAJORGROUPID, STREET, SUBURB,
    POSTCODE, PHONE, FAX, SHOWPRICING, SHOWPROMOTION, INVOICEFILEZIPFLAG, ADMINFEETYPE, ADMINFEEPERCARTON,
    DELIVERYFEETYPE, DELIVERYFEEPERCARTON, DELIVERYFEEPERKEG, FINANCEFEEPERCENTAGE) VALUES
  ('ALM', '3', '300001', 'Harbour Street Cellars', '301', 'ALM', 'IND', '12 Harbour Street', 'Port Melbourne',
    '3207', '03 9000 1001', '03 9000 1002', TRUE, TRUE, FALSE, 'C', 50, 'C', 120, 600, 0),
  ('ALM', '3', '300002', 'Bayside Bottle Shop', '302', 'ALM', 'LMG', '5 Bay Road', 'Geelong',
    '3220', '03 5200 2001', '', FALSE, FALSE, TRUE, '%', 70, 'C', 99, 500, 100),
  ('ALM', '3', '300003', 'Riverside Hotel', '301', 'HOP', 'HOPG', '88 River Parade', 'Richmond',
    '3121', '03 9400 3001', '', TRUE, TRUE, FALSE, 'C', 40, 'C', 110, 550, 0),
  ('ALM', '2', '200001', 'Northside Liquor', '201', 'ALM', 'IND', '140 Pacific Highway', 'Chatswood',
    '2067', '02 9000 4001', '02 9000 4002', TRUE, TRUE, FALSE, '%', 70, 'C', 99, 500, 100),
  ('ALM', '2', '200002', 'Parkview Wines', '202', 'ALM', 'IND', '3 Park Lane', 'Newcastle',
    '2300', '02 4900 5001', '', TRUE, FALSE, FALSE, 'C', 0, 'C', 99, 500, 0),
  ('ALM', '7', '700001', 'Salamanca Wine Bar', '701', 'ALM', 'IND', '21 Salamanca Place', 'Hobart',
    '7000', '03 6200 6001', '', TRUE, TRUE, FALSE, 'C', 60, 'C', 150, 700, 0),
  ('ALM', '9', '900001', 'Waterfront Wine Store', '901', 'ALM', 'IND', '7 Quay Street', 'Auckland',
    '1010', '09 300 7001', '', TRUE, TRUE, FALSE, 'C', 0, 'C', 0, 0, 0);

-- 200002 has no profile: it is not registered for web access (the registration case)
INSERT INTO CUSTOMERPROFILE (PILLARID, STATEID, CUSTOMERID, PASSWORD, PASSWORDREQUIRESUPDATE, PASSWORDCHANGEDDATE,
    EMAIL, EMAILAR, PHONE, FAX, CONTACTPERSON, INFO, TUTORIAL, AGREE, IBAREWARDSCUSTOMER, REGISTEREDDATE) VALUES
  ('ALM', '3', '300001', '3b56fa34730ba74815e2a71806ba96876ff711b3cb8210955e73ffb253659b11', FALSE,
    DATEADD('DAY', -20, CURRENT_DATE), 'orders@harbourcellars.example.com', 'accounts@harbourcellars.example.com',
    '03 9000 1001', '03 9000 1002', 'Mary Harbour', TRUE, TRUE, TRUE, TRUE, DATEADD('DAY', -400, LOCALTIMESTAMP)),
  ('ALM', '3', '300002', '3b56fa34730ba74815e2a71806ba96876ff711b3cb8210955e73ffb253659b11', FALSE,
    DATEADD('DAY', -50, CURRENT_DATE), 'manager@baysidebottles.example.com', NULL,
    '03 5200 2001', '', 'Tom Bayside', TRUE, FALSE, FALSE, FALSE, DATEADD('DAY', -300, LOCALTIMESTAMP)),
  ('ALM', '3', '300003', '3b56fa34730ba74815e2a71806ba96876ff711b3cb8210955e73ffb253659b11', FALSE,
    DATEADD('DAY', -10, CURRENT_DATE), 'bar@riversidehotel.example.com', NULL,
    '03 9400 3001', '', 'Rita River', FALSE, FALSE, FALSE, FALSE, DATEADD('DAY', -200, LOCALTIMESTAMP)),
  ('ALM', '2', '200001', '3b56fa34730ba74815e2a71806ba96876ff711b3cb8210955e73ffb253659b11', FALSE,
    DATEADD('DAY', -30, CURRENT_DATE), 'buyer@northsideliquor.example.com', 'ar@northsideliquor.example.com',
    '02 9000 4001', '02 9000 4002', 'Nick North', TRUE, TRUE, FALSE, FALSE, DATEADD('DAY', -500, LOCALTIMESTAMP)),
  ('ALM', '7', '700001', '3b56fa34730ba74815e2a71806ba96876ff711b3cb8210955e73ffb253659b11', FALSE,
    DATEADD('DAY', -40, CURRENT_DATE), 'cellar@salamancawinebar.example.com', NULL,
    '03 6200 6001', '', 'Sam Salamanca', TRUE, TRUE, FALSE, FALSE, DATEADD('DAY', -250, LOCALTIMESTAMP)),
  ('ALM', '9', '900001', '3b56fa34730ba74815e2a71806ba96876ff711b3cb8210955e73ffb253659b11', FALSE,
    DATEADD('DAY', -15, CURRENT_DATE), 'shop@waterfrontwine.example.com', NULL,
    '09 300 7001', '', 'Wiremu Waters', TRUE, TRUE, FALSE, FALSE, DATEADD('DAY', -100, LOCALTIMESTAMP));

INSERT INTO ITEMTYPE (ITEMTYPEID, ITEMTYPEDESCRIPTION, SEQUENCENUMBER) VALUES
  ('W', 'Wine', 1),
  ('B', 'Beer', 2),
  ('S', 'Spirits', 3);

INSERT INTO SUBCOMMODITY (ITEMTYPEID, SUBCOMMODITYID, SUBCOMMODITYDESCRIPTION, SEQUENCENUMBER) VALUES
  ('W', 'RED', 'Red Wine', 1),
  ('W', 'WHT', 'White Wine', 2),
  ('W', 'SPK', 'Sparkling Wine', 3),
  ('B', 'LAG', 'Lager', 1),
  ('B', 'ALE', 'Ale', 2),
  ('S', 'WHS', 'Whisky', 1),
  ('S', 'VOD', 'Vodka', 2);

-- 10001 (parent of 10002) trades in VIC, NSW, TAS and NZ; its reps see no stock (web share 12% is
-- below the state's 20%). 10003 shows stock (VIEWSTOCKPCT '0'). 10004 is not registered yet.
INSERT INTO SUPPLIER (PILLARID, STATEID, SUPPLIERID, SUPPLIERNAME, CONTACTNAME1, CONTACTNAME2, ADDRESS, SUBURB,
    POSTCODE, PHONE, EMAIL, PASSWORD, REGISTEREDFLAG, USERLEVEL, VIEWSTOCKFLAG, VIEWSTOCKPCT,
    VIEWNOCLAIMBONUSFLAG, IBASUPPLIER, PAIDSUPPLIER) VALUES
  ('ALM', '3', '10001', 'Greenvale Wines', 'Helen Hartley', 'Peter Plain', '1 Vineyard Road', 'Yarra Glen',
    '3775', '03 9700 0001', 'sales@greenvale.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, '1', TRUE, '', TRUE, TRUE, TRUE),
  ('ALM', '2', '10001', 'Greenvale Wines', 'Helen Hartley', '', '1 Vineyard Road', 'Yarra Glen',
    '3775', '03 9700 0001', 'sales@greenvale.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, '1', TRUE, '', TRUE, TRUE, TRUE),
  ('ALM', '7', '10001', 'Greenvale Wines', 'Helen Hartley', '', '1 Vineyard Road', 'Yarra Glen',
    '3775', '03 9700 0001', 'sales@greenvale.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, '1', TRUE, '', TRUE, TRUE, FALSE),
  ('ALM', '9', '10001', 'Greenvale Wines', 'Ngaire Walker', '', '20 Harbour Drive', 'Auckland',
    '1010', '09 300 0001', 'nz@greenvale.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, '1', TRUE, '', FALSE, FALSE, FALSE),
  ('ALM', '3', '10002', 'Greenvale Estate Imports', 'Ian Estate', '', '1 Vineyard Road', 'Yarra Glen',
    '3775', '03 9700 0002', 'imports@greenvale.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, '1', FALSE, '', FALSE, TRUE, FALSE),
  ('ALM', '3', '10003', 'Coastline Brewing', 'Sally Stock', '', '9 Brewery Lane', 'Torquay',
    '3228', '03 5200 0003', 'orders@coastlinebrewing.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, '1', TRUE, '0', FALSE, FALSE, FALSE),
  ('ALM', '2', '10003', 'Coastline Brewing', 'Sally Stock', '', '9 Brewery Lane', 'Torquay',
    '3228', '03 5200 0003', 'orders@coastlinebrewing.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, '1', TRUE, '0', FALSE, FALSE, FALSE),
  ('ALM', '7', '10003', 'Coastline Brewing', 'Sally Stock', '', '9 Brewery Lane', 'Torquay',
    '3228', '03 5200 0003', 'orders@coastlinebrewing.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, '1', TRUE, '0', FALSE, FALSE, FALSE),
  ('ALM', '3', '10004', 'Clearwater Distillers', 'Dan Clearwater', '', '4 Still Street', 'Footscray',
    '3011', '03 9600 0004', 'hello@clearwater.example.com', NULL, FALSE, '1', FALSE, '', FALSE, FALSE, FALSE);

INSERT INTO SUPPLIERREP (PILLARID, STATEID, SUPPLIERREPID, SUPPLIERID, SUPPLIERREPNAME, CONTACTNUMBER, EMAIL,
    PASSWORD, HEADOFFICEFLAG, APPROVALFLAG, CLAIMAPPROVALFLAG, APPROVALTHRESHOLD) VALUES
  ('ALM', '3', '10001001', '10001', 'Helen Hartley', '0400 100 001', 'helen.hartley@greenvale.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, TRUE, TRUE, 100),
  ('ALM', '3', '10001002', '10001', 'Peter Plain', '0400 100 002', 'peter.plain@greenvale.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', FALSE, FALSE, FALSE, 20),
  ('ALM', '3', '10003001', '10003', 'Sally Stock', '0400 300 001', 'sally.stock@coastlinebrewing.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, TRUE, TRUE, 100),
  ('ALM', '9', '10001001', '10001', 'Ngaire Walker', '021 100 001', 'ngaire.walker@greenvale.example.com',
    'b88ba7a7510f27293f403e0d8766719bcc8ceee0e3fce4781a8becb8897dc50f', TRUE, TRUE, TRUE, 100);

-- 300004 signs in for the first time: its password is temporary and it has no e-mail yet
INSERT INTO CUSTOMER (PILLARID, STATEID, CUSTOMERID, NAME, BRANCHID, BUSINESSID, MAJORGROUPID, STREET, SUBURB,
    POSTCODE, PHONE) VALUES
  ('ALM', '3', '300004', 'Laneway Liquor', '301', 'ALM', 'IND', '2 Laneway Place', 'Melbourne', '3000', '03 9600 8001');
INSERT INTO CUSTOMERPROFILE (PILLARID, STATEID, CUSTOMERID, PASSWORD, PASSWORDREQUIRESUPDATE, CONTACTPERSON,
    REGISTEREDDATE) VALUES
  ('ALM', '3', '300004', '3b56fa34730ba74815e2a71806ba96876ff711b3cb8210955e73ffb253659b11', TRUE, 'Lee Laneway',
    DATEADD('DAY', -1, LOCALTIMESTAMP));

-- Home page deals: flyers and web-expo deals per business (one flyer has ended), a customer's own deals
INSERT INTO BUSINESSDEAL (BUSINESSDEALID, BUSINESSID, STATEID, DEALSTYPE, DEALDESCRIPTION, DEALFILENAME, DEALSTART,
    DEALEND, SEQUENCENUMBER) VALUES
  (600, 'ALM', NULL, 'FLYER', 'Monthly trade flyer: wine and beer specials', 'monthly_flyer.pdf',
    DATEADD('DAY', -10, CURRENT_DATE), DATEADD('DAY', 20, CURRENT_DATE), 1),
  (601, 'ALM', '3', 'FLYER', 'Victorian spring cellar flyer', 'vic_spring_flyer.pdf',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE), 2),
  (602, 'HOP', NULL, 'FLYER', 'Hotel group bar specials', 'hotel_bar_flyer.pdf',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE), 1),
  (603, 'ALM', NULL, 'FLYER', 'Last month''s trade flyer', 'last_month_flyer.pdf',
    DATEADD('DAY', -60, CURRENT_DATE), DATEADD('DAY', -30, CURRENT_DATE), 1),
  (604, 'ALM', NULL, 'WEBEXPO', 'Web expo: new season releases', 'expo_new_releases.pdf',
    DATEADD('DAY', -2, CURRENT_DATE), DATEADD('DAY', 12, CURRENT_DATE), 1),
  (605, 'ALM', '3', 'WEBEXPO', 'Web expo: Victorian craft beer', 'expo_craft_beer.pdf',
    DATEADD('DAY', -1, CURRENT_DATE), DATEADD('DAY', 13, CURRENT_DATE), 2);
INSERT INTO CUSTOMERDEAL (CUSTOMERDEALID, PILLARID, STATEID, CUSTOMERID, PRODUCTID, DEALDESCRIPTION, DEALSTART,
    DEALEND) VALUES
  (600, 'ALM', '3', '300001', '100101', 'Shiraz 100101: a further $5.00 off per carton',
    DATEADD('DAY', -3, CURRENT_DATE), DATEADD('DAY', 27, CURRENT_DATE)),
  (601, 'ALM', '3', '300001', '200101', 'Lager 200101: free delivery on 20 cartons or more',
    DATEADD('DAY', -3, CURRENT_DATE), DATEADD('DAY', 10, CURRENT_DATE)),
  (602, 'ALM', '3', '300001', '100102', 'Chardonnay 100102: $2.00 off per carton',
    DATEADD('DAY', -40, CURRENT_DATE), DATEADD('DAY', -10, CURRENT_DATE)),
  (603, 'ALM', '2', '200001', '100101', 'Shiraz 100101: $3.00 off per carton',
    DATEADD('DAY', -1, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE));

-- Recent orders (home page) and two web-service orders 200001 has still to approve
INSERT INTO ORDERHEADER (WEBORDERID, PILLARID, STATEID, CUSTOMERID, BRANCHID, CREATEDDATE, ORDERSTATUS, ORDERSOURCE,
    CUSTOMERREF) VALUES
  (600, 'ALM', '3', '300001', '301', DATEADD('DAY', -2, LOCALTIMESTAMP), 'P', 'WEB', 'HSC-1001'),
  (601, 'ALM', '3', '300001', '301', DATEADD('DAY', -9, LOCALTIMESTAMP), 'P', 'MOB', 'HSC-0998'),
  (602, 'ALM', '2', '200001', '201', DATEADD('DAY', -5, LOCALTIMESTAMP), 'P', 'WEB', 'NSL-77'),
  (603, 'ALM', '2', '200001', '201', DATEADD('DAY', -1, LOCALTIMESTAMP), 'W', 'WS', 'NSL-WS-12'),
  (604, 'ALM', '2', '200001', '201', DATEADD('HOUR', -3, LOCALTIMESTAMP), 'W', 'WS', 'NSL-WS-13');
INSERT INTO ORDERLINE (WEBORDERID, ORDERLINENUMBER, PRODUCTID, SUPPLIERID, CTNQTY, ORIGORDERCTNQTY, PURCHASEPRICE,
    BASECOSTPRICEEXGST, LINEPRICE) VALUES
  (600, 1, '100101', '10001', 2, 2, 17028, 12000, 34056),
  (600, 2, '200101', '10003', 5, 5, 4620, 4200, 23100),
  (601, 1, '100102', '10001', 3, 3, 15325, 10800, 45975),
  (602, 1, '100101', '10001', 1, 1, 17171, 12100, 17171),
  (603, 1, '200101', '10003', 10, 10, 4675, 4250, 46750),
  (603, 2, '100102', '10001', 2, 2, 15467, 10900, 30934),
  (604, 1, '300101', '10001', 1, 1, 39820, 36200, 39820);

INSERT INTO SHOPPINGLIST (SHOPPINGLISTID, PILLARID, STATEID, CUSTOMERID, NAME) VALUES
  (600, 'ALM', '3', '300001', 'Weekly wine'),
  (601, 'ALM', '3', '300001', 'Party beer'),
  (602, 'ALM', '2', '200001', 'Standing order');
INSERT INTO SHOPPINGITEM (SHOPPINGLISTID, SHOPPINGITEMNUMBER, PRODUCTID, CTNQTY, UNITQTY, SEQUENCENUMBER) VALUES
  (600, 1, '100101', 2, 0, 1),
  (600, 2, '100102', 1, 0, 2),
  (601, 1, '200101', 5, 0, 1),
  (601, 2, '200102', 3, 0, 2),
  (602, 1, '100101', 1, 0, 1),
  (602, 2, '200101', 2, 0, 2);

-- 200001 has answered the POS-system survey; the others have not
INSERT INTO POSSURVEY (POSSURVEYID, STATEID, CUSTOMERID, POSVENDOR, POSOTHERVENDOR) VALUES
  (600, '2', '200001', 'Group till system', '');

-- == Catalogue: search, browse, product history, calculators ==

-- PURCHASEPRICE = BASECOSTPRICEEXGST with wet tax and GST (15% in NZ, no wet tax there)
INSERT INTO PRODUCT (PILLARID, STATEID, PRODUCTID, PRODUCTDESCRIPTION, ITEMTYPEID, SUBCOMMODITYID, SUPPLIERID, PACKQTY,
    MINORDQTY, NONSTOCKFLAG, BROKENPACKFLAG, PRWETRATE, PURCHASEPRICE, BASECOSTPRICEEXGST) VALUES
  ('ALM', '3', '100101', 'Greenvale Shiraz 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 17028, 12000),
  ('ALM', '3', '100102', 'Greenvale Chardonnay 750ml', 'W', 'WHT', '10001', 12, 1, '', TRUE, 29, 15325, 10800),
  ('ALM', '3', '100103', 'Estate Sparkling Brut 750ml', 'W', 'SPK', '10002', 6, 1, '', TRUE, 29, 10217, 7200),
  ('ALM', '3', '100104', 'Estate Reserve Pinot Noir 750ml', 'W', 'RED', '10002', 12, 2, 'F', FALSE, 29, 25542, 18000),
  ('ALM', '3', '200101', 'Coastline Lager 24x375ml', 'B', 'LAG', '10003', 24, 1, '', FALSE, 0, 4620, 4200),
  ('ALM', '3', '200102', 'Coastline Pale Ale 24x330ml', 'B', 'ALE', '10003', 24, 1, '', FALSE, 0, 5610, 5100),
  ('ALM', '3', '200103', 'Coastline Lager Keg 50L', 'B', 'LAG', '10003', 1, 1, '', FALSE, 0, 23100, 21000),
  ('ALM', '3', '300101', 'Highland Single Malt Whisky 700ml', 'S', 'WHS', '10001', 6, 1, '', TRUE, 0, 39600, 36000),
  ('ALM', '3', '300102', 'Clearwater Vodka 700ml', 'S', 'VOD', '10004', 6, 1, '', TRUE, 0, 16500, 15000),
  ('ALM', '2', '100101', 'Greenvale Shiraz 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 17171, 12100),
  ('ALM', '2', '100102', 'Greenvale Chardonnay 750ml', 'W', 'WHT', '10001', 12, 1, '', TRUE, 29, 15467, 10900),
  ('ALM', '2', '200101', 'Coastline Lager 24x375ml', 'B', 'LAG', '10003', 24, 1, '', FALSE, 0, 4675, 4250),
  ('ALM', '2', '200102', 'Coastline Pale Ale 24x330ml', 'B', 'ALE', '10003', 24, 1, '', FALSE, 0, 5665, 5150),
  ('ALM', '2', '300101', 'Highland Single Malt Whisky 700ml', 'S', 'WHS', '10001', 6, 1, '', TRUE, 0, 39820, 36200),
  ('ALM', '7', '100101', 'Greenvale Shiraz 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 17454, 12300),
  ('ALM', '7', '100102', 'Greenvale Chardonnay 750ml', 'W', 'WHT', '10001', 12, 1, '', TRUE, 29, 15609, 11000),
  ('ALM', '7', '200101', 'Coastline Lager 24x375ml', 'B', 'LAG', '10003', 24, 1, '', FALSE, 0, 4840, 4400),
  ('ALM', '7', '300101', 'Highland Single Malt Whisky 700ml', 'S', 'WHS', '10001', 6, 1, '', TRUE, 0, 40150, 36500),
  ('ALM', '9', '100101', 'Greenvale Shiraz 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 0, 15525, 13500),
  ('ALM', '9', '100102', 'Greenvale Chardonnay 750ml', 'W', 'WHT', '10001', 12, 1, '', TRUE, 0, 13800, 12000),
  ('ALM', '9', '100105', 'Greenvale Riesling 750ml', 'W', 'WHT', '10001', 12, 1, '', TRUE, 0, 11270, 9800),
  ('ALM', '9', '300101', 'Highland Single Malt Whisky 700ml', 'S', 'WHS', '10001', 6, 1, '', TRUE, 0, 46000, 40000);

-- Units in stock per branch (0 = out of stock there); 303 is an office and holds none
INSERT INTO PRODUCTSOH (PRODUCTID, BRANCHID, PILLARID, STATEID, STOCKONHAND, STOCKONORDER) VALUES
  ('100101', '301', 'ALM', '3', 240, 120), ('100102', '301', 'ALM', '3', 180, 0),
  ('100103', '301', 'ALM', '3', 60, 0), ('100104', '301', 'ALM', '3', 0, 24),
  ('200101', '301', 'ALM', '3', 960, 480), ('200102', '301', 'ALM', '3', 480, 0),
  ('200103', '301', 'ALM', '3', 12, 6), ('300101', '301', 'ALM', '3', 36, 0),
  ('300102', '301', 'ALM', '3', 48, 0),
  ('100101', '302', 'ALM', '3', 96, 0), ('100102', '302', 'ALM', '3', 72, 0),
  ('100103', '302', 'ALM', '3', 30, 0), ('100104', '302', 'ALM', '3', 0, 0),
  ('200101', '302', 'ALM', '3', 480, 0), ('200102', '302', 'ALM', '3', 0, 240),
  ('200103', '302', 'ALM', '3', 4, 0), ('300101', '302', 'ALM', '3', 12, 0),
  ('300102', '302', 'ALM', '3', 0, 12),
  ('100101', '201', 'ALM', '2', 120, 0), ('100102', '201', 'ALM', '2', 96, 0),
  ('200101', '201', 'ALM', '2', 720, 0), ('200102', '201', 'ALM', '2', 240, 0),
  ('300101', '201', 'ALM', '2', 24, 0),
  ('100101', '202', 'ALM', '2', 48, 0), ('100102', '202', 'ALM', '2', 24, 0),
  ('200101', '202', 'ALM', '2', 240, 0), ('200102', '202', 'ALM', '2', 0, 96),
  ('300101', '202', 'ALM', '2', 6, 0),
  ('100101', '701', 'ALM', '7', 60, 0), ('100102', '701', 'ALM', '7', 48, 0),
  ('200101', '701', 'ALM', '7', 240, 0), ('300101', '701', 'ALM', '7', 12, 0),
  ('100101', '901', 'ALM', '9', 96, 0), ('100102', '901', 'ALM', '9', 72, 0),
  ('100105', '901', 'ALM', '9', 60, 0), ('300101', '901', 'ALM', '9', 18, 0);

INSERT INTO UNIVERSALDEAL (PILLARID, STATEID, PRODUCTID, UNIVERSALDEALEXGST, UNIVERSALDEALINCGST, UNIVERSALDEALSTART,
    UNIVERSALDEALEND) VALUES
  ('ALM', '3', '100102', 150, 165, DATEADD('DAY', -10, CURRENT_DATE), DATEADD('DAY', 50, CURRENT_DATE)),
  ('ALM', '2', '200101', 100, 110, DATEADD('DAY', -10, CURRENT_DATE), DATEADD('DAY', 50, CURRENT_DATE));

INSERT INTO CUSTOMERUNIVERSALDEAL (PILLARID, STATEID, CUSTOMERID, PRODUCTID, UNIVERSALDEALEXGST, UNIVERSALDEALINCGST,
    UNIVERSALDEALSTART, UNIVERSALDEALEND) VALUES
  ('ALM', '3', '300001', '200102', 200, 220, DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 60, CURRENT_DATE));

INSERT INTO ALLOWANCE (PILLARID, STATEID, CUSTOMERID, PRODUCTID, ALLOWANCETYPE, ALWALLOWANCEEXGST, ALLOWANCESTART,
    ALLOWANCEEND, QDAFLAG, BONUSFLAG) VALUES
  ('ALM', '3', '300001', '100101', 'A', 800, DATEADD('DAY', -15, CURRENT_DATE), DATEADD('DAY', 45, CURRENT_DATE), TRUE, FALSE),
  ('ALM', '2', '200001', '100102', 'A', 500, DATEADD('DAY', -15, CURRENT_DATE), DATEADD('DAY', 45, CURRENT_DATE), FALSE, FALSE);

-- Current promotions in every seeded state; SPRGA is an allowance (not shown as a promotion) and
-- LASTPR has ended
INSERT INTO PROMOTION (STATEID, PROMOTIONTYPE, PROMOTIONDESCRIPTION, PROMOTIONSTART, PROMOTIONEND, BUSINESSID) VALUES
  ('3', 'WINEPR', 'Winter Wine Promotion', DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), NULL),
  ('3', 'BEERPR', 'Summer Beer Promotion', DATEADD('DAY', -3, CURRENT_DATE), DATEADD('DAY', 40, CURRENT_DATE), NULL),
  ('3', 'SPRGA', 'Spirits General Allowance', DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), NULL),
  ('3', 'LASTPR', 'Last Season Promotion', DATEADD('DAY', -90, CURRENT_DATE), DATEADD('DAY', -30, CURRENT_DATE), NULL),
  ('2', 'WINEPR', 'Winter Wine Promotion', DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), NULL),
  ('2', 'BEERPR', 'Summer Beer Promotion', DATEADD('DAY', -3, CURRENT_DATE), DATEADD('DAY', 40, CURRENT_DATE), NULL),
  ('7', 'TASPR', 'Tasmanian Cellar Promotion', DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), NULL),
  ('9', 'NZPR', 'New Zealand Wine Promotion', DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), NULL),
  ('9', 'NZSPR', 'New Zealand Spirits Promotion', DATEADD('DAY', -2, CURRENT_DATE), DATEADD('DAY', 20, CURRENT_DATE), NULL);

INSERT INTO PROMOTIONALPRODUCT (STATEID, PROMOTIONTYPE, PRODUCTID, ALLOWANCEEXGST, PROMOTIONSTART, PROMOTIONEND,
    PROMOTIONQDAFLAG, PROMOTIONBONUSFLAG) VALUES
  ('3', 'WINEPR', '100101', 1200, DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), TRUE, FALSE),
  ('3', 'WINEPR', '100103', 900, DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), FALSE, FALSE),
  ('3', 'BEERPR', '200101', 300, DATEADD('DAY', -3, CURRENT_DATE), DATEADD('DAY', 40, CURRENT_DATE), TRUE, TRUE),
  ('3', 'BEERPR', '200102', 250, DATEADD('DAY', -3, CURRENT_DATE), DATEADD('DAY', 40, CURRENT_DATE), FALSE, TRUE),
  ('3', 'SPRGA', '300101', 500, DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), FALSE, FALSE),
  ('3', 'LASTPR', '100102', 700, DATEADD('DAY', -90, CURRENT_DATE), DATEADD('DAY', -30, CURRENT_DATE), FALSE, FALSE),
  ('2', 'WINEPR', '100101', 1100, DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), TRUE, FALSE),
  ('2', 'BEERPR', '200102', 250, DATEADD('DAY', -3, CURRENT_DATE), DATEADD('DAY', 40, CURRENT_DATE), FALSE, FALSE),
  ('7', 'TASPR', '100102', 700, DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), FALSE, FALSE),
  ('7', 'TASPR', '300101', 1500, DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), FALSE, FALSE),
  ('9', 'NZPR', '100101', 1000, DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), FALSE, FALSE),
  ('9', 'NZPR', '100105', 600, DATEADD('DAY', -7, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), FALSE, FALSE),
  ('9', 'NZSPR', '300101', 2000, DATEADD('DAY', -2, CURRENT_DATE), DATEADD('DAY', 20, CURRENT_DATE), FALSE, FALSE);

INSERT INTO QDA (QDAID, PILLARID, STATEID, PRODUCTID, QDAREQQTY, QDAAMOUNTEXGST, QDASTART, QDAEND, QDAPARCELDEALID,
    QDADESCRIPTION, TURNINDESCRIPTION) VALUES
  (700, 'ALM', '3', '100102', 5, 100, DATEADD('DAY', -10, CURRENT_DATE), DATEADD('DAY', 20, CURRENT_DATE), NULL,
    'Buy 5 ctns, save $1.00 a ctn', NULL),
  (701, 'ALM', '3', '100102', 10, 200, DATEADD('DAY', -10, CURRENT_DATE), DATEADD('DAY', 20, CURRENT_DATE), NULL,
    'Buy 10 ctns, save $2.00 a ctn', NULL);

INSERT INTO BONUS (BONUSID, PILLARID, STATEID, PRODUCTID, CUSTOMERID, BONUSREQQTY, BONUSREQUOM, BONUSQTY, BONUSUOM,
    BONUSPRODUCTID, BONUSSTART, BONUSEND, BONUSPARCELDEALID, BONUSDESCRIPTION, TURNINDESCRIPTION) VALUES
  (700, 'ALM', '3', '200101', NULL, 10, 'C', 1, 'C', '200101', DATEADD('DAY', -5, CURRENT_DATE),
    DATEADD('DAY', 25, CURRENT_DATE), NULL, 'Buy 10 ctns, get 1 ctn free', NULL);

-- More VIC wines, so that a search ("750ml") fills more than one page of 20 lines
INSERT INTO PRODUCT (PILLARID, STATEID, PRODUCTID, PRODUCTDESCRIPTION, ITEMTYPEID, SUBCOMMODITYID, SUPPLIERID, PACKQTY,
    MINORDQTY, NONSTOCKFLAG, BROKENPACKFLAG, PRWETRATE, PURCHASEPRICE, BASECOSTPRICEEXGST) VALUES
  ('ALM', '3', '100106', 'Greenvale Cabernet Sauvignon 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 19156, 13500),
  ('ALM', '3', '100107', 'Greenvale Merlot 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 16177, 11400),
  ('ALM', '3', '100108', 'Greenvale Grenache 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 14474, 10200),
  ('ALM', '3', '100109', 'Greenvale Tempranillo 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 17879, 12600),
  ('ALM', '3', '100110', 'Greenvale Sangiovese 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 16886, 11900),
  ('ALM', '3', '100111', 'Greenvale Malbec 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 17454, 12300),
  ('ALM', '3', '100112', 'Estate Reserve Shiraz 750ml', 'W', 'RED', '10002', 12, 1, '', TRUE, 29, 30650, 21600),
  ('ALM', '3', '100113', 'Estate Durif 750ml', 'W', 'RED', '10002', 12, 1, '', TRUE, 29, 20434, 14400),
  ('ALM', '3', '100114', 'Greenvale Sauvignon Blanc 750ml', 'W', 'WHT', '10001', 12, 1, '', TRUE, 29, 13622, 9600),
  ('ALM', '3', '100115', 'Greenvale Pinot Grigio 750ml', 'W', 'WHT', '10001', 12, 1, '', TRUE, 29, 14048, 9900),
  ('ALM', '3', '100116', 'Greenvale Riesling 750ml', 'W', 'WHT', '10001', 12, 1, '', TRUE, 29, 14900, 10500),
  ('ALM', '3', '100117', 'Greenvale Semillon 750ml', 'W', 'WHT', '10001', 12, 1, '', TRUE, 29, 12771, 9000),
  ('ALM', '3', '100118', 'Estate Viognier 750ml', 'W', 'WHT', '10002', 12, 1, '', TRUE, 29, 18731, 13200),
  ('ALM', '3', '100119', 'Estate Fiano 750ml', 'W', 'WHT', '10002', 12, 1, '', TRUE, 29, 18305, 12900),
  ('ALM', '3', '100120', 'Greenvale Rose 750ml', 'W', 'RED', '10001', 12, 1, '', TRUE, 29, 12345, 8700),
  ('ALM', '3', '100121', 'Estate Prosecco 750ml', 'W', 'SPK', '10002', 6, 1, '', TRUE, 29, 11920, 8400),
  ('ALM', '3', '100122', 'Estate Blanc de Blancs 750ml', 'W', 'SPK', '10002', 6, 1, '', TRUE, 29, 28096, 19800),
  ('ALM', '3', '100123', 'Greenvale Sparkling Shiraz 750ml', 'W', 'SPK', '10001', 6, 1, '', TRUE, 29, 15751, 11100);
INSERT INTO PRODUCTSOH (PRODUCTID, BRANCHID, PILLARID, STATEID, STOCKONHAND, STOCKONORDER) VALUES
  ('100106', '301', 'ALM', '3', 24, 0), ('100106', '302', 'ALM', '3', 12, 0),
  ('100107', '301', 'ALM', '3', 36, 0), ('100107', '302', 'ALM', '3', 18, 0),
  ('100108', '301', 'ALM', '3', 48, 0), ('100108', '302', 'ALM', '3', 24, 0),
  ('100109', '301', 'ALM', '3', 60, 0), ('100109', '302', 'ALM', '3', 30, 0),
  ('100110', '301', 'ALM', '3', 72, 0), ('100110', '302', 'ALM', '3', 0, 0),
  ('100111', '301', 'ALM', '3', 84, 0), ('100111', '302', 'ALM', '3', 42, 0),
  ('100112', '301', 'ALM', '3', 96, 0), ('100112', '302', 'ALM', '3', 48, 0),
  ('100113', '301', 'ALM', '3', 108, 0), ('100113', '302', 'ALM', '3', 54, 0),
  ('100114', '301', 'ALM', '3', 120, 0), ('100114', '302', 'ALM', '3', 60, 0),
  ('100115', '301', 'ALM', '3', 132, 0), ('100115', '302', 'ALM', '3', 0, 0),
  ('100116', '301', 'ALM', '3', 144, 0), ('100116', '302', 'ALM', '3', 72, 0),
  ('100117', '301', 'ALM', '3', 156, 0), ('100117', '302', 'ALM', '3', 78, 0),
  ('100118', '301', 'ALM', '3', 168, 0), ('100118', '302', 'ALM', '3', 84, 0),
  ('100119', '301', 'ALM', '3', 180, 0), ('100119', '302', 'ALM', '3', 90, 0),
  ('100120', '301', 'ALM', '3', 192, 0), ('100120', '302', 'ALM', '3', 0, 0),
  ('100121', '301', 'ALM', '3', 204, 0), ('100121', '302', 'ALM', '3', 102, 0),
  ('100122', '301', 'ALM', '3', 216, 0), ('100122', '302', 'ALM', '3', 108, 0),
  ('100123', '301', 'ALM', '3', 228, 0), ('100123', '302', 'ALM', '3', 114, 0);

-- A QDA parcel deal over two of them, and a bonus for 300001 only
INSERT INTO PARCELDEAL (PARCELDEALID, PARCELDEALTYPE, PILLARID, STATEID, PARCELDEALDESCRIPTION, PARCELREQQTY,
    PARCELDEALSTART, PARCELDEALEND) VALUES
  ('QP700', 'Q', 'ALM', '3', 'Red parcel: buy 10 ctns of the parcel, save $1.50 a ctn', 10,
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE));
INSERT INTO QDA (QDAID, PILLARID, STATEID, PRODUCTID, QDAREQQTY, QDAAMOUNTEXGST, QDASTART, QDAEND, QDAPARCELDEALID,
    QDADESCRIPTION, TURNINDESCRIPTION) VALUES
  (702, 'ALM', '3', '100106', 10, 150, DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE), 'QP700',
    'Red parcel: buy 10 ctns, save $1.50 a ctn', 'Red parcel QDA $1.50'),
  (703, 'ALM', '3', '100107', 10, 150, DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE), 'QP700',
    'Red parcel: buy 10 ctns, save $1.50 a ctn', 'Red parcel QDA $1.50');
INSERT INTO BONUS (BONUSID, PILLARID, STATEID, PRODUCTID, CUSTOMERID, BONUSREQQTY, BONUSREQUOM, BONUSQTY, BONUSUOM,
    BONUSPRODUCTID, BONUSSTART, BONUSEND, BONUSPARCELDEALID, BONUSDESCRIPTION, TURNINDESCRIPTION) VALUES
  (701, 'ALM', '3', '300102', '300001', 5, 'C', 1, 'U', '300102', DATEADD('DAY', -5, CURRENT_DATE),
    DATEADD('DAY', 25, CURRENT_DATE), NULL, 'Buy 5 ctns, get 1 bottle free', NULL);

-- Earlier orders (product history, the aggregate list); 702 was cancelled and does not count
INSERT INTO ORDERHEADER (WEBORDERID, PILLARID, STATEID, CUSTOMERID, BRANCHID, CREATEDDATE, ORDERSTATUS, ORDERSOURCE,
    CUSTOMERREF) VALUES
  (700, 'ALM', '3', '300001', '301', DATEADD('DAY', -30, LOCALTIMESTAMP), 'P', 'WEB', 'HSC-0950'),
  (701, 'ALM', '3', '300001', '301', DATEADD('DAY', -60, LOCALTIMESTAMP), 'P', 'WEB', 'HSC-0901'),
  (702, 'ALM', '3', '300001', '301', DATEADD('DAY', -15, LOCALTIMESTAMP), 'C', 'WEB', 'HSC-0975'),
  (703, 'ALM', '3', '300002', '302', DATEADD('DAY', -12, LOCALTIMESTAMP), 'P', 'WEB', 'BBS-410'),
  (704, 'ALM', '9', '900001', '901', DATEADD('DAY', -8, LOCALTIMESTAMP), 'P', 'WEB', 'WWS-22'),
  (705, 'ALM', '7', '700001', '701', DATEADD('DAY', -20, LOCALTIMESTAMP), 'P', 'WEB', 'SWB-5');
INSERT INTO ORDERLINE (WEBORDERID, ORDERLINENUMBER, PRODUCTID, SUPPLIERID, CTNQTY, UNITQTY, ORIGORDERCTNQTY,
    ORIGORDERUNITQTY, PURCHASEPRICE, BASECOSTPRICEEXGST, LINEPRICE) VALUES
  (700, 1, '100101', '10001', 3, 0, 3, 0, 17028, 12000, 51084),
  (700, 2, '300101', '10001', 1, 0, 1, 0, 39600, 36000, 39600),
  (700, 3, '100106', '10001', 2, 0, 2, 0, 19156, 13500, 38312),
  (701, 1, '100101', '10001', 1, 6, 1, 6, 17028, 12000, 25542),
  (701, 2, '200102', '10003', 4, 0, 4, 0, 5610, 5100, 22440),
  (702, 1, '100103', '10002', 1, 0, 1, 0, 10217, 7200, 10217),
  (703, 1, '100101', '10001', 2, 0, 2, 0, 17028, 12000, 34056),
  (703, 2, '200101', '10003', 10, 0, 10, 0, 4620, 4200, 46200),
  (704, 1, '100101', '10001', 2, 0, 2, 0, 15525, 13500, 31050),
  (704, 2, '100105', '10001', 3, 0, 3, 0, 11270, 9800, 33810),
  (705, 1, '100101', '10001', 1, 0, 1, 0, 17454, 12300, 17454),
  (705, 2, '200101', '10003', 5, 0, 5, 0, 4840, 4400, 24200);

-- == Basket, quick order and orders ==

-- 800: an order of 300001 with a line the warehouse could not supply (out of stock: substitutions);
-- 801: a third web-services order waiting for 200001's approval (with 603 and 604)
INSERT INTO ORDERHEADER (WEBORDERID, PILLARID, STATEID, CUSTOMERID, BRANCHID, CREATEDDATE, ORDERSTATUS, ORDERSOURCE,
    CUSTOMERREF, SPECIALINSTRUCTIONS, TRNPARENTID) VALUES
  (800, 'ALM', '3', '300001', '301', DATEADD('DAY', -4, LOCALTIMESTAMP), 'P', 'WEB', 'HSC-0990', 'Rear door', 800),
  (801, 'ALM', '2', '200001', '201', DATEADD('HOUR', -6, LOCALTIMESTAMP), 'W', 'WS', 'NSL-WS-14', '', 0);
INSERT INTO ORDERLINE (WEBORDERID, ORDERLINENUMBER, PRODUCTID, SUPPLIERID, CTNQTY, UNITQTY, ORIGORDERCTNQTY,
    ORIGORDERUNITQTY, STATUS, PURCHASEPRICE, BASECOSTPRICEEXGST, LINEPRICE) VALUES
  (800, 1, '200101', '10003', 5, 0, 5, 0, ' ', 4620, 4200, 23100),
  (800, 2, '100102', '10001', 2, 0, 2, 0, ' ', 15325, 10800, 30650),
  (800, 3, '100106', '10001', 3, 0, 3, 0, '1', 19156, 13500, 57468),
  (801, 1, '200102', '10003', 3, 0, 3, 0, ' ', 5665, 5150, 16995),
  (801, 2, '100101', '10001', 1, 6, 1, 6, ' ', 17171, 12100, 25757);

-- The LMG group's own codes for four VIC products (300102 is out of stock at 300002's branch 302)
INSERT INTO PRODUCTMAPPING (PILLARID, STATEID, MAJORGROUPID, LMGCODE, PRPRODUCTID) VALUES
  ('ALM', '3', 'LMG', 'BB-SHZ', '100101'), ('ALM', '3', 'LMG', 'BB-CHD', '100102'),
  ('ALM', '3', 'LMG', 'BB-LAG', '200101'), ('ALM', '3', 'LMG', 'BB-VOD', '300102');

-- == Shopping lists, promotions, deals and trade points ==

-- Two more shopping lists (900, 901): 300001's "Cellar door" is saved in another order than the
-- catalogue's; 300002's list holds 300102, out of stock at its branch
INSERT INTO SHOPPINGLIST (SHOPPINGLISTID, PILLARID, STATEID, CUSTOMERID, NAME) VALUES
  (900, 'ALM', '3', '300001', 'Cellar door'), (901, 'ALM', '3', '300002', 'Friday order');
INSERT INTO SHOPPINGITEM (SHOPPINGLISTID, SHOPPINGITEMNUMBER, PRODUCTID, CTNQTY, UNITQTY, SEQUENCENUMBER) VALUES
  (900, 1, '100102', 2, 0, 3), (900, 2, '100101', 3, 6, 2), (900, 3, '100103', 1, 0, 1),
  (901, 1, '100101', 1, 0, 1), (901, 2, '300102', 2, 0, 2);

-- More deals: a second QDA and bonus product in VIC, and a bonus parcel deal over two beers
INSERT INTO PARCELDEAL (PARCELDEALID, PARCELDEALTYPE, PILLARID, STATEID, PARCELDEALDESCRIPTION, PARCELREQQTY,
    PARCELDEALSTART, PARCELDEALEND) VALUES
  ('BP900', 'B', 'ALM', '3', 'Beer parcel: buy 10 of the parcel, get 1 free', 10, DATEADD('DAY', -3, CURRENT_DATE),
    DATEADD('DAY', 30, CURRENT_DATE));
INSERT INTO QDA (QDAID, PILLARID, STATEID, PRODUCTID, QDAREQQTY, QDAAMOUNTEXGST, QDASTART, QDAEND, QDAPARCELDEALID,
    QDADESCRIPTION, TURNINDESCRIPTION) VALUES
  (900, 'ALM', '3', '200102', 10, 50, DATEADD('DAY', -2, CURRENT_DATE), DATEADD('DAY', 20, CURRENT_DATE), NULL,
    'Buy 10 ctns, save $0.50 a ctn', NULL);
INSERT INTO BONUS (BONUSID, PILLARID, STATEID, PRODUCTID, CUSTOMERID, BONUSREQQTY, BONUSREQUOM, BONUSQTY, BONUSUOM,
    BONUSPRODUCTID, BONUSSTART, BONUSEND, BONUSPARCELDEALID, BONUSDESCRIPTION, TURNINDESCRIPTION) VALUES
  (900, 'ALM', '3', '100109', NULL, 6, 'C', 1, 'U', '100109', DATEADD('DAY', -2, CURRENT_DATE),
    DATEADD('DAY', 20, CURRENT_DATE), NULL, 'Buy 6 ctns, get 1 bottle free', NULL),
  (901, 'ALM', '3', '200102', NULL, 10, 'C', 1, 'C', '200102', DATEADD('DAY', -3, CURRENT_DATE),
    DATEADD('DAY', 30, CURRENT_DATE), 'BP900', 'Beer parcel: buy 10, get 1 free', 'Beer parcel bonus'),
  (902, 'ALM', '3', '200103', NULL, 10, 'C', 1, 'C', '200103', DATEADD('DAY', -3, CURRENT_DATE),
    DATEADD('DAY', 30, CURRENT_DATE), 'BP900', 'Beer parcel: buy 10, get 1 free', 'Beer parcel bonus');

-- Ad bookings of every ad type for VIC ALM customers (900-907), one for HOP (908), a parcel list of
-- the web expo (909) and an ended one (910); 905 has a line for branch 301 only (quantity deal)
INSERT INTO ADBOOKING (BOOKINGID, PILLARID, STATEID, BUSINESSID, BRANCHID, ADTYPE, ADTARGETTYPE, SUPPLIERID,
    SUPPLIERREPID, SUPPLIERREFID, BOOKINGDESCRIPTION, ADSTART, ADEND) VALUES
  (900, 'ALM', '3', 'ALM', NULL, 'WO', '', '10001', '10001001', 'GV-WO-1', 'Web only specials',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE)),
  (901, 'ALM', '3', 'ALM', NULL, 'NL', '', '10002', NULL, 'ES-NL-1', 'New releases',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE)),
  (902, 'ALM', '3', 'ALM', NULL, 'WE', '', '10001', '10001001', 'GV-WE-1', 'Web expo whites',
    DATEADD('DAY', -1, CURRENT_DATE), DATEADD('DAY', 13, CURRENT_DATE)),
  (903, 'ALM', '3', 'ALM', NULL, 'ER', '', '10001', '10001002', 'GV-ER-1', 'End of run reds',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE)),
  (904, 'ALM', '3', 'ALM', NULL, 'CL', '', '10001', NULL, 'GV-CL-1', 'Clearance',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE)),
  (905, 'ALM', '3', 'ALM', NULL, 'CD', '', '10003', '10003001', 'CB-CD-1', 'Close to date beers',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 10, CURRENT_DATE)),
  (906, 'ALM', '3', 'ALM', NULL, 'VW', '', '10002', NULL, 'ES-VW-1', 'Medal winners',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE)),
  (907, 'ALM', '3', 'ALM', NULL, 'PP', '', '10001', '10001001', 'GV-PP-1', 'Promotion page specials',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE)),
  (908, 'ALM', '3', 'HOP', NULL, 'WO', '', '10003', '10003001', 'CB-WO-1', 'Hotel keg special',
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE)),
  (909, 'ALM', '3', 'ALM', NULL, 'WE', 'PL', '10001', '10001001', 'GV-PL-1', 'Web expo white parcel',
    DATEADD('DAY', -1, CURRENT_DATE), DATEADD('DAY', 13, CURRENT_DATE)),
  (910, 'ALM', '3', 'ALM', NULL, 'CL', '', '10001', NULL, 'GV-CL-0', 'Last clearance',
    DATEADD('DAY', -60, CURRENT_DATE), DATEADD('DAY', -30, CURRENT_DATE));
INSERT INTO ADPRODUCT (BOOKINGID, PRODUCTID, LINENUMBER, ADPDESCRIPTION, ADPLONGDESCRIPTION, ADPDEALVALUE, ADPUOM,
    ADPBRANCHID, ADPREQQTY, ADPBNSQTY, ADPBNSUOM, ADPBNSPRODUCTID, ADPSUPPDEAL, ADPPARCELID, ADPMAXQTYCUST) VALUES
  (900, '100101', 1, 'Web only: $5 off a carton', 'Our flagship Shiraz at a web only price, while stocks last', 500,
    'C', NULL, 0, 0, NULL, NULL, 500, NULL, 20),
  (900, '200101', 2, 'Web only: buy 10, get 1 free', 'Buy 10 cartons of lager and get a carton free', 0, 'C', NULL, 10,
    1, 'C', '200101', 0, NULL, 50),
  (901, '100121', 1, 'New: Estate Prosecco', 'A new Prosecco from the Estate range', 0, 'C', NULL, 0, 0, NULL, NULL, 0,
    NULL, 0),
  (901, '100122', 1, 'New: Estate Blanc de Blancs', 'A new vintage sparkling from the Estate range', 0, 'C', NULL, 0,
    0, NULL, NULL, 0, NULL, 0),
  (902, '100114', 1, 'Expo: $3 off a carton', 'Sauvignon Blanc at the web expo price', 300, 'C', NULL, 0, 0, NULL,
    NULL, 300, NULL, 0),
  (902, '100115', 1, 'Expo: $3 off a carton', 'Pinot Grigio at the web expo price', 300, 'C', NULL, 0, 0, NULL, NULL,
    300, NULL, 0),
  (903, '100108', 1, 'End of run: $8 off a carton', 'The last of this vintage', 800, 'C', NULL, 0, 0, NULL, NULL, 800,
    NULL, 10),
  (903, '100110', 1, 'End of run: $6 off a carton', 'The last of this vintage', 600, 'C', NULL, 0, 0, NULL, NULL, 600,
    NULL, 10),
  (904, '100111', 1, 'Clearance: $10 off a carton', 'Label change clearance', 1000, 'C', NULL, 0, 0, NULL, NULL, 1000,
    NULL, 0),
  (904, '100120', 1, 'Clearance: $7 off a carton', 'Label change clearance', 700, 'C', NULL, 0, 0, NULL, NULL, 700,
    NULL, 0),
  (905, '200102', 1, 'Close to date: $4 off a carton', 'Best before the end of next month', 400, 'C', NULL, 0, 0, NULL,
    NULL, 400, NULL, 0),
  (905, '200101', 2, 'Close to date: $2 off a carton on 5', 'Best before the end of next month, Melbourne only', 200,
    'C', '301', 5, 0, NULL, NULL, 200, NULL, 0),
  (906, '100112', 1, 'Gold medal winner', 'Gold medal at the national wine show, 2021 vintage', 0, 'C', NULL, 0, 0,
    NULL, NULL, 0, NULL, 0),
  (906, '100113', 1, 'Silver medal winner', 'Silver medal at the state wine show, 2022 vintage', 0, 'C', NULL, 0, 0,
    NULL, NULL, 0, NULL, 0),
  (907, '100101', 1, 'Promotion special: $3 off', 'An extra $3 a carton on top of the promotion', 300, 'C', NULL, 0, 0,
    NULL, NULL, 300, NULL, 0),
  (907, '100103', 1, 'Promotion special: $2 off', 'An extra $2 a carton on top of the promotion', 200, 'C', NULL, 0, 0,
    NULL, NULL, 200, NULL, 0),
  (908, '200103', 1, 'Hotel keg: $10 off a keg', 'Lager kegs for hotels at a web only price', 1000, 'C', NULL, 0, 0,
    NULL, NULL, 1000, NULL, 0),
  (909, '100116', 1, 'Expo parcel: $2.50 off a carton', 'Part of the web expo white parcel', 250, 'C', NULL, 0, 0, NULL,
    NULL, 150, 1, 0),
  (909, '100117', 1, 'Expo parcel: $2.50 off a carton', 'Part of the web expo white parcel', 250, 'C', NULL, 0, 0, NULL,
    NULL, 150, 1, 0),
  (910, '100123', 1, 'Clearance: $4 off', 'Ended', 400, 'C', NULL, 0, 0, NULL, NULL, 400, NULL, 0);

-- Trade points of the HOP customer 300003, the products that earn them (300101's have ended) and the vouchers
INSERT INTO TPPOINT (PILLARID, STATEID, CUSTOMERID, TOTALPOINTS) VALUES ('ALM', '3', '300003', 1200);
INSERT INTO TPPRODUCT (PILLARID, STATEID, PRODUCTID, POINT, TPSTART, TPEND) VALUES
  ('ALM', '3', '200101', 5, DATEADD('DAY', -30, CURRENT_DATE), DATEADD('DAY', 60, CURRENT_DATE)),
  ('ALM', '3', '200103', 20, DATEADD('DAY', -30, CURRENT_DATE), DATEADD('DAY', 60, CURRENT_DATE)),
  ('ALM', '3', '100101', 10, DATEADD('DAY', -30, CURRENT_DATE), DATEADD('DAY', 60, CURRENT_DATE)),
  ('ALM', '3', '300101', 30, DATEADD('DAY', -90, CURRENT_DATE), DATEADD('DAY', -1, CURRENT_DATE));
INSERT INTO TPVOUCHER (TPVOUCHERID, TPVOUCHERDESCRIPTION, REDEEMPOINTS) VALUES
  (900, 'Bar supplies voucher $50', 500), (901, 'Glassware voucher $100', 900), (902, 'Staff training day', 1500);

-- == Invoices, host files, customer reports and MIP reviews ==

-- MIP: 300001 has an older store (1000) and its recent one (1001); VIC promotion 1000 is still open
-- for disputes, 1001 and 1002 are closed; rebate 1002 is already disputed
INSERT INTO MIPSTORE (MIPSTOREID, PILLARID, STATEID, CUSTOMERID, MSRSTORENAME, MSRCREATEDDATE) VALUES
  (1000, 'ALM', '3', '300001', 'Harbour Street Cellars Docklands', DATEADD('DAY', -600, CURRENT_DATE)),
  (1001, 'ALM', '3', '300001', 'Harbour Street Cellars', DATEADD('DAY', -200, CURRENT_DATE)),
  (1002, 'ALM', '2', '200001', 'Northside Liquor', DATEADD('DAY', -300, CURRENT_DATE));

INSERT INTO MIPPROMOTION (MIPSTATEPROMOID, STATEID, MPPROMOTIONNAME, MPSTARTDATE, MPENDDATE, MPDISPUTEENDDATE) VALUES
  (1000, '3', 'Summer wine investment', DATEADD('DAY', -40, CURRENT_DATE), DATEADD('DAY', -10, CURRENT_DATE),
    DATEADD('DAY', 20, CURRENT_DATE)),
  (1001, '3', 'Spring beer investment', DATEADD('DAY', -130, CURRENT_DATE), DATEADD('DAY', -100, CURRENT_DATE),
    DATEADD('DAY', -70, CURRENT_DATE)),
  (1002, '3', 'Winter spirits investment', DATEADD('DAY', -560, CURRENT_DATE), DATEADD('DAY', -530, CURRENT_DATE),
    DATEADD('DAY', -500, CURRENT_DATE)),
  (1003, '2', 'Summer wine investment', DATEADD('DAY', -40, CURRENT_DATE), DATEADD('DAY', -10, CURRENT_DATE),
    DATEADD('DAY', 20, CURRENT_DATE));

INSERT INTO MIPREBATE (MIPREBATEID, MIPSTOREID, MIPSTATEPROMOID, MRPRODUCTCODE, MRPRODUCTDESC, MRQTY, MRPURCHASE,
    MRSALES, MRVALUES, MRAMOUNT, MRCUSTOMERCOMMENT, MRDISPUTEFLAG, MRDISPUTEDATE) VALUES
  (1000, 1001, 1000, '100101', 'Greenvale Shiraz 750ml', 24, 4086.72, 5200.00, 2.50, 60.00, NULL, FALSE, NULL),
  (1001, 1001, 1000, '100102', 'Greenvale Chardonnay 750ml', 12, 1839.00, 2280.00, 2.50, 30.00, NULL, FALSE, NULL),
  (1002, 1001, 1000, '100103', 'Estate Sparkling Brut 750ml', 6, 613.02, 780.00, 2.00, 12.00,
    'Six more bottles were sold in the promotion', TRUE, DATEADD('DAY', -2, LOCALTIMESTAMP)),
  (1003, 1001, 1001, '200101', 'Coastline Lager 24x375ml', 30, 1386.00, 1800.00, 1.50, 45.00, NULL, FALSE, NULL),
  (1004, 1001, 1001, '200102', 'Coastline Pale Ale 24x330ml', 10, 561.00, 720.00, 1.50, 15.00, NULL, FALSE, NULL),
  (1005, 1000, 1002, '300101', 'Highland Single Malt Whisky 700ml', 6, 2376.00, 2940.00, 6.00, 36.00, NULL, FALSE, NULL),
  (1006, 1002, 1003, '100101', 'Greenvale Shiraz 750ml', 10, 1717.10, 2150.00, 2.50, 25.00, NULL, FALSE, NULL);

-- The stand-ins' documents (files under src/main/resources/externals). 200001 (NSW) reads its
-- invoices from the document repository (Config.EINVOICE_DOC_REP_STATES), 300001 (VIC) from the
-- mailbox: of 200001's, 01 and 02 are pending and younger than 21 days, 03 is too old, 04 is sent
-- and younger than 7 days, 05 is too old for the history
INSERT INTO EXTERNALDOCUMENT (DOCUMENTID, SYSTEMID, STATEID, CUSTOMERID, REPORTID, DISPLAYNAME, FILENAME, CREATEDDATE,
    SENTDATE) VALUES
  ('DR-2-200001-01', 'DOCREP', '2', '200001', NULL, 'Invoice 2000101', 'invoices/200001-01.dat',
    DATEADD('DAY', -3, LOCALTIMESTAMP), NULL),
  ('DR-2-200001-02', 'DOCREP', '2', '200001', NULL, 'Invoice 2000102', 'invoices/200001-02.dat',
    DATEADD('DAY', -15, LOCALTIMESTAMP), NULL),
  ('DR-2-200001-03', 'DOCREP', '2', '200001', NULL, 'Invoice 2000103', 'invoices/200001-03.dat',
    DATEADD('DAY', -30, LOCALTIMESTAMP), NULL),
  ('DR-2-200001-04', 'DOCREP', '2', '200001', NULL, 'Invoice 2000104', 'invoices/200001-04.dat',
    DATEADD('DAY', -2, LOCALTIMESTAMP), DATEADD('DAY', -1, LOCALTIMESTAMP)),
  ('DR-2-200001-05', 'DOCREP', '2', '200001', NULL, 'Invoice 2000105', 'invoices/200001-05.dat',
    DATEADD('DAY', -10, LOCALTIMESTAMP), DATEADD('DAY', -9, LOCALTIMESTAMP)),
  ('MB-3-300001-01', 'MAILBOX', '3', '300001', NULL, 'Invoice 3000101', 'invoices/300001-01.dat',
    DATEADD('DAY', -1, LOCALTIMESTAMP), NULL),
  ('MB-3-300001-02', 'MAILBOX', '3', '300001', NULL, 'Invoice 3000102', 'invoices/300001-02.dat',
    DATEADD('DAY', -4, LOCALTIMESTAMP), NULL),
  ('MB-3-300001-03', 'MAILBOX', '3', '300001', NULL, 'Invoice 3000103', 'invoices/300001-03.dat',
    DATEADD('DAY', -40, LOCALTIMESTAMP), DATEADD('DAY', -39, LOCALTIMESTAMP)),
  ('PR-3-300001-01', 'PRINTABLE', '3', '300001', NULL, 'Invoice 3000401', 'printable/300001-01.txt',
    DATEADD('DAY', -1, LOCALTIMESTAMP), NULL),
  ('PR-3-300001-02', 'PRINTABLE', '3', '300001', NULL, 'Invoice 3000402', 'printable/300001-02.txt',
    DATEADD('DAY', -5, LOCALTIMESTAMP), NULL),
  ('PR-3-300001-03', 'PRINTABLE', '3', '300001', NULL, 'Invoice 3000403', 'printable/300001-03.txt',
    DATEADD('DAY', -20, LOCALTIMESTAMP), DATEADD('DAY', -19, LOCALTIMESTAMP)),
  ('HF-3-300001-00', 'HOSTFILE', '3', '300001', NULL, 'VIC-INV-0100.DAT', 'hostfiles/VIC-INV-0100.DAT',
    DATEADD('DAY', -5, LOCALTIMESTAMP), DATEADD('DAY', -4, LOCALTIMESTAMP)),
  ('HF-3-300001-01', 'HOSTFILE', '3', '300001', NULL, 'VIC-INV-0101.DAT', 'hostfiles/VIC-INV-0101.DAT',
    DATEADD('DAY', -2, LOCALTIMESTAMP), NULL),
  ('HF-3-300001-02', 'HOSTFILE', '3', '300001', NULL, 'VIC-INV-0102.DAT', 'hostfiles/VIC-INV-0102.DAT',
    DATEADD('DAY', -1, LOCALTIMESTAMP), NULL),
  ('TAXINV#3#300001#1', 'REPORT', '3', '300001', 'TAXINV', 'Tax invoice 3000201', 'reports/tax-invoice-3000201.pdf',
    DATEADD('DAY', -2, LOCALTIMESTAMP), NULL),
  ('TAXINV#3#300001#2', 'REPORT', '3', '300001', 'TAXINV', 'Tax invoice 3000202', 'reports/tax-invoice-3000202.pdf',
    DATEADD('DAY', -20, LOCALTIMESTAMP), NULL),
  ('CREDITINV#3#300001#1', 'REPORT', '3', '300001', 'CREDITINV', 'Credit note 3000301',
    'reports/credit-note-3000301.pdf', DATEADD('DAY', -12, LOCALTIMESTAMP), NULL),
  ('ACCTSTATEMENT#3#300001#1', 'REPORT', '3', '300001', 'ACCTSTATEMENT', 'Account statement',
    'reports/statement-1.pdf', DATEADD('DAY', -5, LOCALTIMESTAMP), NULL),
  ('ACCTSTATEMENT#3#300001#2', 'REPORT', '3', '300001', 'ACCTSTATEMENT', 'Account statement',
    'reports/statement-2.pdf', DATEADD('DAY', -35, LOCALTIMESTAMP), NULL),
  ('QuarterlyRewards#3#300001#1', 'REPORT', '3', '300001', 'QuarterlyRewards', 'Quarterly rewards report',
    'reports/rewards-quarterly-1.pdf', DATEADD('DAY', -10, LOCALTIMESTAMP), NULL),
  ('QuarterlyRewards#3#300001#2', 'REPORT', '3', '300001', 'QuarterlyRewards', 'Quarterly rewards report',
    'reports/rewards-quarterly-2.pdf', DATEADD('DAY', -100, LOCALTIMESTAMP), NULL),
  ('PaymentAdvice#3#300001#1', 'REPORT', '3', '300001', 'PaymentAdvice', 'Rewards payment advice',
    'reports/rewards-payment-advice.pdf', DATEADD('DAY', -15, LOCALTIMESTAMP), NULL),
  ('R2W#TAXINV#3#300001#1', 'R2W', '3', '300001', 'TAXINV', 'Tax invoice 3000201', 'reports/tax-invoice-3000201.pdf',
    DATEADD('DAY', -2, LOCALTIMESTAMP), NULL),
  ('R2W#TAXINV#3#300001#2', 'R2W', '3', '300001', 'TAXINV', 'Tax invoice 3000202', 'reports/tax-invoice-3000202.pdf',
    DATEADD('DAY', -20, LOCALTIMESTAMP), NULL),
  ('R2W#CREDITINV#3#300001#1', 'R2W', '3', '300001', 'CREDITINV', 'Credit note 3000301',
    'reports/credit-note-3000301.pdf', DATEADD('DAY', -12, LOCALTIMESTAMP), NULL),
  ('R2W#ACCTSTATEMENT#3#300001#1', 'R2W', '3', '300001', 'ACCTSTATEMENT', 'Account statement',
    'reports/statement-1.pdf', DATEADD('DAY', -5, LOCALTIMESTAMP), NULL),
  ('R2W#ACCTSTATEMENT#3#300001#2', 'R2W', '3', '300001', 'ACCTSTATEMENT', 'Account statement',
    'reports/statement-2.pdf', DATEADD('DAY', -35, LOCALTIMESTAMP), NULL),
  ('R2W#IBC#3#300001', 'R2W', '3', '300001', 'IBC', 'Rewards certificate', 'reports/account-ibc.pdf',
    DATEADD('DAY', -30, LOCALTIMESTAMP), NULL),
  ('R2W#IPRCS#3#300001', 'R2W', '3', '300001', 'IPRCS', 'Promotion rating card (store)', 'reports/account-iprcs.pdf',
    DATEADD('DAY', -30, LOCALTIMESTAMP), NULL);

-- == Supplier rep sign-in, rep and supplier administration, supplier reports ==

INSERT INTO SUPPLIERMASTER (PILLARID, STATEID, SUPPLIERID, SUPPLIERCHILDID) VALUES
  ('ALM', '3', '10001', '10002'),
  ('ALM', '3', '10003', '10004');

-- A new Coastline rep with a temporary (plain-text) password 'start1': the login makes him change it
INSERT INTO SUPPLIERREP (PILLARID, STATEID, SUPPLIERREPID, SUPPLIERID, SUPPLIERREPNAME, CONTACTNUMBER, EMAIL,
    PASSWORD, HEADOFFICEFLAG, APPROVALFLAG, CLAIMAPPROVALFLAG, APPROVALTHRESHOLD) VALUES
  ('ALM', '3', '10003002', '10003', 'Tom Newman', '0400 300 002', 'tom.newman@coastlinebrewing.example.com',
    'start1', FALSE, FALSE, FALSE, 10);

-- Suppliers' own product codes (up to 3 per product)
INSERT INTO SUPPLIERCROSSREF (CROSSREFID, PILLARID, STATEID, SUPPLIERID, PRODUCTID, REFPRODUCTID) VALUES
  (1100, 'ALM', '3', '10003', '200101', 'CB-LAG24'),
  (1101, 'ALM', '3', '10003', '200101', 'CB-LAG24-NEW'),
  (1102, 'ALM', '3', '10003', '200102', 'CB-PALE24'),
  (1103, 'ALM', '3', '10004', '300102', 'CW-VOD700'),
  (1104, 'ALM', '3', '10001', '100101', 'GV-SHZ750'),
  (1105, 'ALM', '3', '10001', '100102', 'GV-CHD750');

-- LO40 lines: cartons sold per week at a branch (300102 is of 10004, Coastline's child)
INSERT INTO SUPPLIERLO40 (PILLARID, STATEID, SUPPLIERID, PRODUCTID, BRANCHID, WEEK1, WEEK2, WEEK3, WEEKTD,
    OOSCASES, EXTRACTDATE) VALUES
  ('ALM', '3', '10003', '200101', '301', '40', '35', '38', '12', '0', DATEADD('DAY', -1, LOCALTIMESTAMP)),
  ('ALM', '3', '10003', '200102', '301', '22', '25', '19', '6', '3', DATEADD('DAY', -1, LOCALTIMESTAMP)),
  ('ALM', '3', '10003', '200103', '301', '3', '2', '4', '1', '0', DATEADD('DAY', -1, LOCALTIMESTAMP)),
  ('ALM', '3', '10004', '300102', '301', '5', '6', '4', '2', '0', DATEADD('DAY', -1, LOCALTIMESTAMP)),
  ('ALM', '3', '10003', '200101', '302', '18', '20', '17', '5', '0', DATEADD('DAY', -1, LOCALTIMESTAMP)),
  ('ALM', '3', '10003', '200102', '302', '9', '11', '8', '0', '12', DATEADD('DAY', -1, LOCALTIMESTAMP)),
  ('ALM', '9', '10001', '100101', '901', '8', '7', '9', '3', '0', DATEADD('DAY', -1, LOCALTIMESTAMP)),
  ('ALM', '9', '10001', '100105', '901', '4', '5', '3', '1', '0', DATEADD('DAY', -1, LOCALTIMESTAMP));

INSERT INTO SUPPLIERSALES (PILLARID, STATEID, SUPPLIERID, GROSSSALE, CURRCTN, CURRWEBCTN, CURRPCT) VALUES
  ('ALM', '3', '10001', 250000, 4200, 500, 12),
  ('ALM', '2', '10001', 180000, 3100, 400, 13),
  ('ALM', '7', '10001', 40000, 700, 90, 13),
  ('ALM', '9', '10001', 60000, 900, 300, 33),
  ('ALM', '3', '10002', 75000, 1100, 100, 9),
  ('ALM', '3', '10003', 90000, 1500, 600, 40),
  ('ALM', '2', '10003', 65000, 1200, 300, 25);

-- == Turn-in orders: a rep acting for a retailer ==

-- Two VIC retailers that order only through the reps (no web profile)
INSERT INTO CUSTOMER (PILLARID, STATEID, CUSTOMERID, NAME, BRANCHID, BUSINESSID, MAJORGROUPID, STREET, SUBURB,
    POSTCODE, PHONE) VALUES
  ('ALM', '3', '300005', 'Corner Cellar', '301', 'ALM', 'IND', '40 Brunswick Street', 'Fitzroy', '3065', '03 9400 9001'),
  ('ALM', '3', '300006', 'Northcote Tavern', '302', 'ALM', 'LMG', '9 High Street', 'Northcote', '3070', '03 9400 9002');

-- Turn-in orders of Greenvale's reps (and one of Coastline's). 1200 (turn-in) and 1201 (price override)
-- are one basket of plain rep 10001002 split in two, 1202 a bonus order: all three wait for head office
-- ('U'); 1203 was approved, 1204 cancelled; 1205 head office's own; 1207 is older than 30 days.
INSERT INTO ORDERHEADER (WEBORDERID, PILLARID, STATEID, CUSTOMERID, BRANCHID, CREATEDDATE, ORDERSTATUS, ORDERSOURCE,
    CUSTOMERREF, SUPPLIERREFCODE, SUPPLIERID, SUPPLIERREPID, REFSUPPLIERREPID, SUPPREPSTATEID, TURNINSOURCE,
    TURNINORDERTYPE, TRNPARENTID, APPROVEDBYREPID, APPROVEDDATE) VALUES
  (1200, 'ALM', '3', '300005', '301', DATEADD('DAY', -1, LOCALTIMESTAMP), 'U', 'REP', 'CC-T100', 'GV0001', '10001',
    '10001002', '10001002', '3', 'TIOR', 'T', 1200, NULL, NULL),
  (1201, 'ALM', '3', '300005', '301', DATEADD('DAY', -1, LOCALTIMESTAMP), 'U', 'REP', 'CC-T100', 'GV0001', '10001',
    '10001002', '10001002', '3', 'TIOR', 'O', 1200, NULL, NULL),
  (1202, 'ALM', '3', '300006', '302', DATEADD('HOUR', -2, LOCALTIMESTAMP), 'U', 'REP', '', 'GV0002', '10001',
    '10001002', '10001002', '3', 'TIOR', 'B', 1202, NULL, NULL),
  (1203, 'ALM', '3', '300005', '301', DATEADD('DAY', -10, LOCALTIMESTAMP), 'P', 'REP', 'CC-T090', 'GV0003', '10001',
    '10001002', '10001002', '3', 'TIOR', 'T', 1203, '10001001', DATEADD('DAY', -9, LOCALTIMESTAMP)),
  (1204, 'ALM', '3', '300006', '302', DATEADD('DAY', -5, LOCALTIMESTAMP), 'C', 'REP', '', 'GV0004', '10001',
    '10001002', '10001002', '3', 'TIOR', 'T', 1204, '10001001', NULL),
  (1205, 'ALM', '3', '300006', '302', DATEADD('DAY', -3, LOCALTIMESTAMP), 'P', 'REP', 'NT-77', 'GV0005', '10001',
    '10001001', '10001001', '3', 'TIOH', 'T', 1205, '10001001', DATEADD('DAY', -3, LOCALTIMESTAMP)),
  (1206, 'ALM', '3', '300005', '301', DATEADD('DAY', -2, LOCALTIMESTAMP), 'P', 'REP', '', 'CB0001', '10003',
    '10003001', '10003001', '3', 'TIOH', 'T', 1206, '10003001', DATEADD('DAY', -2, LOCALTIMESTAMP)),
  (1207, 'ALM', '3', '300005', '301', DATEADD('DAY', -35, LOCALTIMESTAMP), 'P', 'REP', 'CC-T050', 'GV0000', '10001',
    '10001002', '10001002', '3', 'TIOR', 'T', 1207, '10001001', DATEADD('DAY', -34, LOCALTIMESTAMP));
INSERT INTO ORDERLINE (WEBORDERID, ORDERLINENUMBER, PRODUCTID, SUPPLIERID, CTNQTY, UNITQTY, ORIGORDERCTNQTY,
    ORIGORDERUNITQTY, PURCHASEPRICE, BASECOSTPRICEEXGST, LINEPRICE, PRICEOVERRIDE, ISBONUS, ISEXEMPTBONUS, BOOKINGID,
    ADTYPE) VALUES
  (1200, 1, '100101', '10001', 3, 0, 3, 0, 17028, 12000, 51084, 0, FALSE, FALSE, 0, NULL),
  (1200, 2, '100106', '10001', 2, 0, 2, 0, 19156, 13500, 38312, 0, FALSE, FALSE, 0, NULL),
  (1201, 1, '100102', '10001', 5, 0, 5, 0, 15325, 10800, 76625, 1500, FALSE, FALSE, 0, NULL),
  (1202, 1, '100108', '10001', 1, 0, 1, 0, 14474, 10200, 0, 0, TRUE, TRUE, 0, NULL),
  (1203, 1, '100114', '10001', 4, 0, 4, 0, 13622, 9600, 54488, 0, FALSE, FALSE, 1201, 'NL'),
  (1203, 2, '100101', '10001', 1, 6, 1, 6, 17028, 12000, 25542, 0, FALSE, FALSE, 0, NULL),
  (1204, 1, '100107', '10001', 2, 0, 2, 0, 16177, 11400, 32354, 0, FALSE, FALSE, 0, NULL),
  (1205, 1, '100115', '10001', 6, 0, 6, 0, 14048, 9900, 84288, 0, FALSE, FALSE, 0, NULL),
  (1206, 1, '200102', '10003', 10, 0, 10, 0, 5610, 5100, 56100, 0, FALSE, FALSE, 0, NULL),
  (1207, 1, '100114', '10001', 6, 0, 6, 0, 13622, 9600, 81732, 0, FALSE, FALSE, 1200, 'CL');

-- Two ended advertising bookings of Greenvale that lines of orders 1207 and 1203 used (advertising history)
INSERT INTO ADBOOKING (BOOKINGID, PILLARID, STATEID, BUSINESSID, ADTYPE, SUPPLIERID, SUPPLIERREPID,
    BOOKINGDESCRIPTION, ADSTART, ADEND) VALUES
  (1200, 'ALM', '3', 'ALM', 'CL', '10001', '10001002', 'Greenvale clearance: Sauvignon Blanc',
    DATEADD('DAY', -40, CURRENT_DATE), DATEADD('DAY', -25, CURRENT_DATE)),
  (1201, 'ALM', '3', 'ALM', 'NL', '10001', '10001002', 'Greenvale new lines',
    DATEADD('DAY', -15, CURRENT_DATE), DATEADD('DAY', -5, CURRENT_DATE));

-- A bonus parcel deal over two Greenvale reds (the turn-in parcel deal page; QP700 is the QDA one)
INSERT INTO PARCELDEAL (PARCELDEALID, PARCELDEALTYPE, PILLARID, STATEID, PARCELDEALDESCRIPTION, PARCELREQQTY,
    PARCELDEALSTART, PARCELDEALEND) VALUES
  ('BP1200', 'B', 'ALM', '3', 'Greenvale red parcel: buy 10 ctns of the parcel, get 1 ctn free', 10,
    DATEADD('DAY', -5, CURRENT_DATE), DATEADD('DAY', 25, CURRENT_DATE));
INSERT INTO BONUS (BONUSID, PILLARID, STATEID, PRODUCTID, CUSTOMERID, BONUSREQQTY, BONUSREQUOM, BONUSQTY, BONUSUOM,
    BONUSPRODUCTID, BONUSSTART, BONUSEND, BONUSPARCELDEALID, BONUSDESCRIPTION, TURNINDESCRIPTION) VALUES
  (1200, 'ALM', '3', '100108', NULL, 10, 'C', 1, 'C', '100108', DATEADD('DAY', -5, CURRENT_DATE),
    DATEADD('DAY', 25, CURRENT_DATE), 'BP1200', 'Red parcel: buy 10 ctns, get 1 free', 'Red parcel bonus 10+1'),
  (1201, 'ALM', '3', '100109', NULL, 10, 'C', 1, 'C', '100109', DATEADD('DAY', -5, CURRENT_DATE),
    DATEADD('DAY', 25, CURRENT_DATE), 'BP1200', 'Red parcel: buy 10 ctns, get 1 free', 'Red parcel bonus 10+1');

-- == IBA store rewards, supplier ratings and payments, survey portal ==

-- Rewards quarters: the one before last and the last (ratings and payments published; disputes of
-- the last one still open) and the current one (ratings being entered, not published)
INSERT INTO IBAQUARTERCONF (IQRQUARTERID, IQRQUARTERNAME, IQRSTARTDATE, IQRENDDATE, IQRDISPUTEENDDATE, IQRPASSPCT,
    IQRPUBLISHEDFLAG, IQRPAYMENTPUBLISHEDFLAG) VALUES
  (1300, 'Quarter before last', DATEADD('DAY', -210, CURRENT_DATE), DATEADD('DAY', -121, CURRENT_DATE),
    DATEADD('DAY', -100, CURRENT_DATE), 80, TRUE, TRUE),
  (1301, 'Last quarter', DATEADD('DAY', -120, CURRENT_DATE), DATEADD('DAY', -31, CURRENT_DATE),
    DATEADD('DAY', 14, CURRENT_DATE), 80, TRUE, TRUE),
  (1302, 'This quarter', DATEADD('DAY', -30, CURRENT_DATE), DATEADD('DAY', 60, CURRENT_DATE),
    DATEADD('DAY', 74, CURRENT_DATE), 80, FALSE, FALSE);

INSERT INTO IBABRAND (BRANDID, BRANDNAME, BRANDACTIVE) VALUES (1300, 'Cellar Select', 'Y'), (1301, 'Corner Liquor', 'N');

-- Stores: customer 300001 has two (VIC), 300002 one (VIC), NSW has two; the hotel's store is inactive
INSERT INTO IBASTORE (IBSSTOREID, PILLARID, STATEID, IBSALMCUSTOMERID, IBSSTORENAME, IBSSTREET, IBSSUBURB, IBSPCODE,
    IBSPHONE, IBSFAX, IBSEMAIL, IBSLIQLICNO, STORELEVEL, BRANDID, IBSACTIVEFLAG) VALUES
  (1300, 'ALM', '3', '300001', 'Harbour Street Cellars', '12 Harbour Street', 'Williamstown', '3016', '03 9300 1300',
    '03 9300 1399', 'shop@harbourstreet.example.com', '31300', 'Tier 1', 1300, TRUE),
  (1301, 'ALM', '3', '300001', 'Harbour Street Cellars Docklands', '5 Dock Lane', 'Docklands', '3008', '03 9300 1301',
    '', 'docklands@harbourstreet.example.com', '31301', 'Tier 2', 1300, TRUE),
  (1302, 'ALM', '3', '300002', 'Bayside Bottle Shop', '3 Beach Road', 'Brighton', '3186', '03 9500 1302', '',
    'bayside@example.com', '31302', 'Tier 2', 1301, TRUE),
  (1303, 'ALM', '2', '200001', 'Northside Liquor', '40 Pacific Highway', 'Chatswood', '2067', '02 9400 1303', '',
    'northside@example.com', '21303', 'Tier 1', 1300, TRUE),
  (1304, 'ALM', '2', '200002', 'Parkview Wines', '8 Park Street', 'Parramatta', '2150', '02 9600 1304', '',
    'parkview@example.com', '21304', 'Tier 2', 1301, TRUE),
  (1305, 'ALM', '3', '300003', 'Riverside Hotel Bottle Shop', '1 River Road', 'Richmond', '3121', '', '', '', '31305',
    'Tier 2', 1301, FALSE);

-- Promotion ratings and pass payments (cents); 1301 and 1304 failed the pass mark of 80
INSERT INTO IBASTOREQUARTER (IBSSTOREID, IQRQUARTERID, PROMORATING, PROMOPAYMENT) VALUES
  (1300, 1300, 92, 1500), (1300, 1301, 85, 2000), (1301, 1301, 70, 0), (1302, 1301, 95, 2000),
  (1303, 1301, 88, 2000), (1304, 1301, 60, 0);

-- Categories: wine on litres, sparkling on the supplier's sales, spirits on litres with two sub-categories
INSERT INTO IBACATEGORY (IRCCATID, IRCCATEGORYNAME, IRCLITERAGE, IRSCATEGORYSALES, IRSSUPPLIERSALES, IRCPARENTCATID,
    SEQUENCENUMBER) VALUES
  (1300, 'Premium wine', TRUE, FALSE, FALSE, NULL, 1), (1301, 'Sparkling', FALSE, FALSE, TRUE, NULL, 2),
  (1302, 'Spirits', TRUE, FALSE, FALSE, NULL, 3), (1303, 'Whisky', FALSE, FALSE, FALSE, 1302, 1),
  (1304, 'Gin', FALSE, FALSE, FALSE, 1302, 2);

-- Greenvale (10001) rates all three in VIC and two in NSW, its child 10002 rates wine in VIC; wine had a
-- spotlight last quarter, sparkling has one now
INSERT INTO IBASUPPLIERCATEGORY (STATEID, SUPPLIERID, IQRQUARTERID, IRCCATID, SPOTLIGHTSTART, SPOTLIGHTEND) VALUES
  ('3', '10001', 1300, 1300, NULL, NULL), ('3', '10001', 1300, 1301, NULL, NULL), ('3', '10001', 1300, 1302, NULL, NULL),
  ('3', '10001', 1301, 1300, DATEADD('DAY', -90, CURRENT_DATE), DATEADD('DAY', -60, CURRENT_DATE)),
  ('3', '10001', 1301, 1301, NULL, NULL), ('3', '10001', 1301, 1302, NULL, NULL),
  ('3', '10001', 1302, 1300, NULL, NULL),
  ('3', '10001', 1302, 1301, DATEADD('DAY', -10, CURRENT_DATE), DATEADD('DAY', 20, CURRENT_DATE)),
  ('3', '10001', 1302, 1302, NULL, NULL),
  ('2', '10001', 1301, 1300, NULL, NULL), ('2', '10001', 1301, 1301, NULL, NULL),
  ('2', '10001', 1302, 1300, NULL, NULL), ('2', '10001', 1302, 1301, NULL, NULL),
  ('3', '10002', 1301, 1300, NULL, NULL), ('3', '10002', 1302, 1300, NULL, NULL);

-- Ratings. Last quarter 10001 pays in VIC 1300: 304.00, 1301: 77.00, 1302: 160.00 (541.00) and in NSW
-- 1303: 145.00, 1304: 30.00 (175.00), pass payments included; this quarter two ratings of 1300 so far
INSERT INTO IBARATING (IRARATINGID, IRASTOREID, IRASUPPID, IRASUPPSTATEID, IRACATID, IRAQUARTERID, IRALITRES, IRASALES,
    IRAFOCUSRAT, IRASPOTRAT, IRASPOTLIGHTLITRES, IRASPOTLIGHTSALES, IRAFOCUSPAYMENT, IRASPOTLIGHTPAYMENT, IRARATED,
    IRAREPID, IRAAUDITDATE) VALUES
  (1300, 1300, '10001', '3', 1300, 1300, 1000, 0, 80, 0, 0, 0, 10000, 0, 'Y', '10001001', DATEADD('DAY', -130, CURRENT_DATE)),
  (1301, 1300, '10001', '3', 1300, 1301, 1200, 0, 90, 80, 300, 0, 12000, 3000, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1302, 1300, '10001', '3', 1301, 1301, 0, 5400.5, 75, 0, 0, 0, 5400, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1303, 1300, '10001', '3', 1302, 1301, 800, 0, 0, 0, 0, 0, 8000, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1304, 1300, '10001', '3', 1303, 1301, 0, 0, 85, 0, 0, 0, 0, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1305, 1300, '10001', '3', 1304, 1301, 0, 0, 70, 0, 0, 0, 0, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1306, 1301, '10001', '3', 1300, 1301, 400, 0, 60, 50, 100, 0, 4000, 1000, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1307, 1301, '10001', '3', 1301, 1301, 0, 1200, 50, 0, 0, 0, 1200, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1308, 1301, '10001', '3', 1302, 1301, 150, 0, 0, 0, 0, 0, 1500, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1309, 1301, '10001', '3', 1303, 1301, 0, 0, 40, 0, 0, 0, 0, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1310, 1301, '10001', '3', 1304, 1301, 0, 0, 55, 0, 0, 0, 0, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1311, 1302, '10001', '3', 1300, 1301, 900, 0, 80, 70, 200, 0, 9000, 2000, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1312, 1302, '10001', '3', 1301, 1301, 0, 3000, 90, 0, 0, 0, 3000, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1313, 1303, '10001', '2', 1300, 1301, 1000, 0, 85, 0, 0, 0, 10000, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1314, 1303, '10001', '2', 1301, 1301, 0, 2500, 80, 0, 0, 0, 2500, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1315, 1304, '10001', '2', 1300, 1301, 300, 0, 50, 0, 0, 0, 3000, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1316, 1300, '10002', '3', 1300, 1301, 250, 0, 60, 0, 0, 0, 2500, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1317, 1302, '10002', '3', 1300, 1301, 100, 0, 40, 0, 0, 0, 1000, 0, 'Y', '10001001', DATEADD('DAY', -40, CURRENT_DATE)),
  (1318, 1300, '10001', '3', 1300, 1302, 500, 0, 70, 0, 0, 0, 0, 0, 'Y', '10001001', DATEADD('DAY', -5, CURRENT_DATE)),
  (1319, 1300, '10001', '3', 1301, 1302, 0, 800, 65, 0, 0, 0, 0, 0, 'Y', '10001001', DATEADD('DAY', -5, CURRENT_DATE));

-- Survey portal users, password survey1: surveyadmin; surveynew has the temporary password start1;
-- surveyoff has no access
INSERT INTO IBASURVEYUSER (IBASURVEYUSERNAME, IBASURVEYUSERPASSWORD, IBASURVEYEMAIL, IBASURVEYACCESS) VALUES
  ('surveyadmin', '7ce604ec8545946067cba4245bf05cab554903bbd6555f913a757ee51f208026', 'survey.admin@example.com', 1),
  ('surveynew', 'start1', 'survey.new@example.com', 1),
  ('surveyoff', '7ce604ec8545946067cba4245bf05cab554903bbd6555f913a757ee51f208026', 'survey.off@example.com', 0);

INSERT INTO IBASURVEYDETAIL (IBASURVEYDETAILID, IBASURVEYUSERNAME, IBASURVEYSTOREID, IBASURVEYREPORTID, IBAREPORTNAME,
    IBASURVEYFILETYPE, IBASURVEYREPORTVERSIONNO) VALUES
  (1300, 'surveyadmin', '1300', 'STORESURVEY', 'Store survey: Harbour Street Cellars', 'pdf', 1),
  (1301, 'surveyadmin', '1303', 'STORESURVEY', 'Store survey: Northside Liquor', 'pdf', 1),
  (1302, 'surveynew', '1300', 'STORESURVEY', 'Store survey: Harbour Street Cellars', 'pdf', 1);

INSERT INTO IBASURVEYRESULT (IBASURVEYRESULTID, IBASURVEYSTOREID, IBASURVEYREPORTID, IBAREPORTNAME, IBASURVEYFILETYPE,
    IBASURVEYREPORTVERSIONNO, IBAREPORTCOUNT) VALUES
  (1300, '1300', 'STORESURVEY', 'Store survey', 'pdf', 1, 42),
  (1301, '1303', 'STORESURVEY', 'Store survey', 'pdf', 1, 17),
  (1302, '1302', 'STORESURVEY', 'Store survey', 'pdf', 1, 5);

-- The survey reports on the report server (none for store 1302)
INSERT INTO EXTERNALDOCUMENT (DOCUMENTID, SYSTEMID, STATEID, CUSTOMERID, REPORTID, DISPLAYNAME, FILENAME, CREATEDDATE,
    SENTDATE) VALUES
  ('STORESURVEY#1300#1', 'SURVEY', '3', '300001', 'STORESURVEY', 'Store survey 1300', 'survey/store-survey-1300.pdf',
    DATEADD('DAY', -20, LOCALTIMESTAMP), NULL),
  ('STORESURVEY#1303#1', 'SURVEY', '2', '200001', 'STORESURVEY', 'Store survey 1303', 'survey/store-survey-1303.pdf',
    DATEADD('DAY', -20, LOCALTIMESTAMP), NULL);

-- == Key Retail store rewards, audits and supplier payments ==

-- Key Retail covers the stores of both brands (core rows of the IBA section)
UPDATE IBABRAND SET KRAUDITABLE = TRUE WHERE BRANDID IN (1300, 1301);

-- Reward groups: the codes of KRRewardGroup (and of KeyRetailReferenceData), not the section's ids
INSERT INTO KRREWARDGROUP (KRREWARDGROUPID, KRREWARDGROUPNAME) VALUES (1, 'Base'), (2, 'Extended'), (3, 'Premium');

-- Key Retail stores per quarter: 300001's Harbour Street store (premium, cool room) from last quarter on,
-- its Docklands store (base) the quarter before last only; Bayside (extended, no cool room) and the
-- NSW store (base, cool room)
INSERT INTO KRSTOREQUARTER (IBSSTOREID, IQRQUARTERID, KRREWARDGROUPID, KRCOOLROOM) VALUES
  (1300, 1301, 3, TRUE), (1300, 1302, 3, TRUE), (1301, 1300, 1, FALSE), (1302, 1300, 2, FALSE),
  (1302, 1301, 2, FALSE), (1302, 1302, 2, FALSE), (1303, 1301, 1, TRUE), (1303, 1302, 1, TRUE);

-- Categories; wine has a planogram (src/main/resources/keyretail)
INSERT INTO KRCATEGORY (KRCATEGORYID, KRCATEGORYNAME, KRLITERAGE, SEQUENCENUMBER, AUDITFILENAME) VALUES
  (1400, 'Wine', TRUE, 1, 'KR_planogram_wine.pdf'), (1401, 'Spirits', FALSE, 2, NULL), (1402, 'Beer', TRUE, 3, NULL);

-- Greenvale's (10001) products to audit this quarter in VIC (with its child's wines) and NSW
INSERT INTO KRPRODUCT (IQRQUARTERID, SUPPLIERID, STATEID, KRREWARDGROUPID, KRCATEGORYID, KRPRODUCTID,
    KRPRODUCTDESCRIPTION, CHECKPOSITION, INCOOLROOM) VALUES
  (1302, '10001', '3', 1, 1400, '100101', 'Greenvale Shiraz 750ml', TRUE, FALSE),
  (1302, '10001', '3', 1, 1400, '100102', 'Greenvale Chardonnay 750ml', FALSE, TRUE),
  (1302, '10001', '3', 2, 1400, '100104', 'Estate Reserve Pinot Noir 750ml', TRUE, FALSE),
  (1302, '10001', '3', 3, 1400, '100103', 'Estate Sparkling Brut 750ml', TRUE, TRUE),
  (1302, '10001', '3', 1, 1401, '300101', 'Highland Single Malt Whisky 700ml', TRUE, FALSE),
  (1302, '10001', '2', 1, 1400, '100101', 'Greenvale Shiraz 750ml', TRUE, FALSE),
  (1302, '10001', '2', 1, 1400, '100102', 'Greenvale Chardonnay 750ml', FALSE, TRUE),
  (1302, '10001', '2', 1, 1401, '300101', 'Highland Single Malt Whisky 700ml', TRUE, FALSE);

-- Audits of Greenvale: 1400 of store 1300 in progress this quarter, started before the sparkling (premium)
-- joined the range, so its wine scores are recalculated when it is opened; 1401 (store 1300, wine signed
-- off, spirits disputed) and 1402 (store 1301) complete
INSERT INTO KRAUDIT (KRAUDITID, SUPPLIERID, IQRQUARTERID, IBSSTOREID, STATEID, BRANDID, KRREWARDGROUPID, KRBASESCORE,
    KREXTDSCORE, KRPREMSCORE, KRTOTALSCORE, KRFLAGAUDITCOMPLETE, UPDATEDDATE) VALUES
  (1400, '10001', 1302, 1300, '3', 1300, 3, 88, 0, 0, 70, FALSE, DATEADD('DAY', -3, LOCALTIMESTAMP)),
  (1401, '10001', 1301, 1300, '3', 1300, 3, 71, 0, 0, 71, TRUE, DATEADD('DAY', -50, LOCALTIMESTAMP)),
  (1402, '10001', 1300, 1301, '3', 1300, 1, 100, 0, 0, 100, TRUE, DATEADD('DAY', -140, LOCALTIMESTAMP));

INSERT INTO KRAUDITCATEGORY (KRAUDITID, KRCATEGORYID, KRBASECATSCORE, KREXTDCATSCORE, KRPREMCATSCORE, KRTOTALCATSCORE,
    KRFLAGSTORECATSIGNOFF, STORESTACKS, MANDATORYSTACKS, KREXECUTEDSTACKS, KRSUPPLIERREPNAME, KRSTOREREPNAME,
    KRAUDITCOMMENT) VALUES
  (1400, 1400, 80, 0, 0, 57, TRUE, 6, 4, 3, 'Peter Plain', 'Mary Harbour', 'Pinot stack still to be built'),
  (1400, 1401, 100, 0, 0, 100, FALSE, 2, 1, 1, 'Peter Plain', 'Mary Harbour', ''),
  (1401, 1400, 80, 0, 0, 80, TRUE, 5, 4, 4, 'Peter Plain', 'Mary Harbour', 'Good range'),
  (1401, 1401, 50, 0, 0, 50, FALSE, 2, 1, 0, 'Peter Plain', 'Mary Harbour', 'Whisky stack missing'),
  (1402, 1400, 100, 0, 0, 100, TRUE, 3, 2, 2, 'Helen Hartley', 'Mary Harbour', '');

INSERT INTO KRAUDITPRODUCT (KRAUDITPRODUCTID, KRAUDITID, KRCATEGORYID, KRREWARDGROUPID, KRPRODUCTID, KRPRODUCTDESCRIPTION,
    CHECKPOSITION, INCOOLROOM, KRFLAGINSTOCK, KRFLAGCORRECTPOSITION, KRFLAGONPROMO, KRFLAGPROMOTICKETED,
    KRFLAGINCOOLROOM) VALUES
  (1400, 1400, 1400, 1, '100101', 'Greenvale Shiraz 750ml', TRUE, FALSE, TRUE, TRUE, TRUE, FALSE, FALSE),
  (1401, 1400, 1400, 1, '100102', 'Greenvale Chardonnay 750ml', FALSE, TRUE, TRUE, FALSE, FALSE, FALSE, TRUE),
  (1402, 1400, 1400, 2, '100104', 'Estate Reserve Pinot Noir 750ml', TRUE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE),
  (1403, 1400, 1401, 1, '300101', 'Highland Single Malt Whisky 700ml', TRUE, FALSE, TRUE, TRUE, TRUE, TRUE, FALSE),
  (1404, 1401, 1400, 1, '100101', 'Greenvale Shiraz 750ml', TRUE, FALSE, TRUE, TRUE, TRUE, TRUE, FALSE),
  (1405, 1401, 1400, 1, '100102', 'Greenvale Chardonnay 750ml', FALSE, TRUE, TRUE, FALSE, FALSE, FALSE, FALSE),
  (1406, 1401, 1401, 1, '300101', 'Highland Single Malt Whisky 700ml', TRUE, FALSE, TRUE, FALSE, FALSE, FALSE, FALSE),
  (1407, 1402, 1400, 1, '100101', 'Greenvale Shiraz 750ml', TRUE, FALSE, TRUE, TRUE, FALSE, FALSE, FALSE);

-- Rebates: purchases and the rebated sales in litres for the litre categories, else dollars; payments in
-- dollars. Last quarter Greenvale pays 399.00 in VIC and 172.50 in NSW (571.50), its child
-- 31.50; store 1300 gets 411.00 from three suppliers, one rebate investigated after a dispute. The
-- quarter before last Greenvale paid 142.50 in VIC.
INSERT INTO KRSUPPLIERREBATE (KRSUPPLIERREBATEID, IBSSTOREID, IQRQUARTERID, SUPPLIERID, STATEID, KRCATEGORYID, KRPURCHASE,
    KRSALE, KRAUDITSCORE, KRTOTALPAYMENT, KRREBATEREVIEWSTATUS, KRCUSTOMERCOMMENT, KRDISPUTEDATE,
    KRINVESTIGATORCOMMENT) VALUES
  (1400, 1300, 1301, '10001', '3', 1400, 1500, 1200, 80, 240.00, 'A', '', NULL, ''),
  (1401, 1300, 1301, '10001', '3', 1401, 4200, 4200, 50, 63.00, 'I', 'The whisky stack was moved by the rep',
    DATEADD('DAY', -20, LOCALTIMESTAMP), 'The audit photos show no whisky stack; the score stands'),
  (1402, 1300, 1301, '10003', '3', 1402, 900, 850, 95, 76.50, 'A', '', NULL, ''),
  (1403, 1300, 1301, '10002', '3', 1400, 300, 315, 70, 31.50, 'A', '', NULL, ''),
  (1404, 1302, 1301, '10001', '3', 1400, 800, 480, 60, 96.00, 'A', '', NULL, ''),
  (1405, 1303, 1301, '10001', '2', 1400, 1000, 637.5, 85, 127.50, 'A', '', NULL, ''),
  (1406, 1303, 1301, '10001', '2', 1401, 2500, 3000, 90, 45.00, 'A', '', NULL, ''),
  (1407, 1301, 1300, '10001', '3', 1400, 600, 450, 100, 90.00, 'A', '', NULL, ''),
  (1408, 1302, 1300, '10001', '3', 1400, 500, 262.5, 70, 52.50, 'A', '', NULL, '');

-- Promotion audits: 90 or more passes
INSERT INTO KRPROMOAUDIT (IBSSTOREID, IQRQUARTERID, KRPROMOAUDITSCORE) VALUES
  (1300, 1301, 92.5), (1302, 1301, 85), (1303, 1301, 95), (1301, 1300, 88), (1302, 1300, 91);

INSERT INTO KRSTATECHAMPION (STATEID, EMAIL) VALUES ('3', 'kr.champion.vic@example.com'), ('2', 'kr.champion.nsw@example.com');
