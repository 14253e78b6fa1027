-- The seed data of the application database, loaded after db/schema.sql.
-- Dates are relative to the day the database is created, so the current deals stay current.
-- Passwords are EncryptionUtility.hashWithAlgorithm hashes: customers 'retail1', suppliers and
-- reps 'supply1'. Seed rows of tables with generated keys give explicit ids N*100 ... N*100+99
-- (N = the issue number), below the generated ones.

-- == issue 6: Customer sign-in, home, profile and mail ==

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

-- == issue 7: Catalogue: search, browse, product history, calculators ==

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

-- == issue 8: Basket, quick order and orders ==

-- == issue 9: Shopping lists, promotions, deals and trade points ==

-- == issue 10: Invoices, host files, customer reports and MIP reviews ==

-- == issue 11: Supplier rep sign-in, rep and supplier administration, supplier reports ==

INSERT INTO SUPPLIERMASTER (PILLARID, STATEID, SUPPLIERID, SUPPLIERCHILDID) VALUES
  ('ALM', '3', '10001', '10002');

INSERT INTO SUPPLIERSALES (PILLARID, STATEID, SUPPLIERID, GROSSSALE, CURRCTN, CURRWEBCTN, CURRPCT) VALUES
  ('ALM', '3', '10001', 250000, 4200, 500, 12),
  ('ALM', '2', '10001', 180000, 3100, 400, 13),
  ('ALM', '7', '10001', 40000, 700, 90, 13),
  ('ALM', '9', '10001', 60000, 900, 300, 33),
  ('ALM', '3', '10002', 75000, 1100, 100, 9),
  ('ALM', '3', '10003', 90000, 1500, 600, 40),
  ('ALM', '2', '10003', 65000, 1200, 300, 25);

-- == issue 12: Turn-in orders: a rep acting for a retailer ==

-- == issue 13: IBA store rewards, supplier ratings and payments, survey portal ==

-- == issue 14: Key Retail store rewards, audits and supplier payments ==
