-- Source of src/main/assets/databases/searchdar (invented sample data). Rebuild with:
--   rm -f src/main/assets/databases/searchdar && sqlite3 src/main/assets/databases/searchdar < src/main/sql/searchdar.sql
-- DBHandler reads some columns by position: keep the column order.
PRAGMA user_version = 9;
CREATE TABLE parents (_id INTEGER PRIMARY KEY, parent_name1 TEXT, parent_name2 TEXT);
CREATE TABLE services (_id INTEGER PRIMARY KEY, service_name1 TEXT, service_name2 TEXT,
    service_name3 TEXT, service_name4 TEXT, parent_id INTEGER);
CREATE TABLE items (_id INTEGER PRIMARY KEY, item_name1 TEXT, service_id INTEGER);
CREATE TABLE places (_id INTEGER PRIMARY KEY, mtaa TEXT, place_name TEXT, latitude REAL, longitude REAL);
CREATE TABLE matcher (_id INTEGER PRIMARY KEY, service_id INTEGER, place_id INTEGER);
CREATE TABLE temp_locations (_id INTEGER PRIMARY KEY AUTOINCREMENT, location_name TEXT, mtaa TEXT,
    services_provided TEXT, latitude REAL, longitude REAL);

INSERT INTO parents VALUES
    (1, 'Afya', 'Health'),
    (2, 'Fedha', 'Money'),
    (3, 'Elimu', 'Education'),
    (4, 'Serikali na kimataifa', 'Government and international');

INSERT INTO services VALUES
    (1, 'Hospitali', 'Hospital', 'Zahanati', 'Kliniki', 1),
    (2, 'Duka la dawa', 'Pharmacy', 'Famasia', 'Chemist', 1),
    (3, 'Benki', 'Bank', 'Akiba', 'ATM', 2),
    (4, 'Kubadilisha fedha', 'Bureau de change', 'Sarafu', 'Forex', 2),
    (5, 'Shule ya msingi', 'Primary school', 'Msingi', 'Shule', 3),
    (6, 'Chuo kikuu', 'University', 'Chuo', 'College', 3),
    (318, 'Balozi', 'Embassies', 'Ubalozi', 'Embassy', 4),
    (319, 'Wizara', 'Ministries', 'Serikali', 'Ministry', 4);

INSERT INTO items VALUES
    (1, 'Daktari', 1), (2, 'Dawa', 2), (3, 'Akaunti', 3), (4, 'Dola', 4);

INSERT INTO places VALUES
    (1, 'Upanga', 'Hospitali ya Upanga', -6.8030, 39.2790),
    (2, 'Kariakoo', 'Zahanati ya Kariakoo', -6.8190, 39.2720),
    (3, 'Sinza', 'Hospitali ya Sinza', -6.7800, 39.2270),
    (4, 'Kariakoo', 'Duka la Dawa Mkunguni', -6.8180, 39.2740),
    (5, 'Posta', 'Benki ya Bandari', -6.8160, 39.2890),
    (6, 'Kariakoo', 'Benki ya Soko', -6.8200, 39.2750),
    (7, 'Posta', 'Sarafu Posta', -6.8150, 39.2900),
    (8, 'Mwenge', 'Shule ya Msingi Mwenge', -6.7680, 39.2260),
    (9, 'Ubungo', 'Chuo cha Ubungo', -6.7850, 39.2080),
    (10, 'Oysterbay', 'Ubalozi wa Kaskazini', -6.7800, 39.2850),
    (11, 'Masaki', 'Ubalozi wa Kusini', -6.7500, 39.2800),
    (12, 'Posta', 'Wizara ya Maji', -6.8140, 39.2880),
    (13, 'Posta', 'Wizara ya Elimu', -6.8130, 39.2910);

INSERT INTO matcher (service_id, place_id) VALUES
    (1, 1), (1, 2), (1, 3), (2, 4), (3, 5), (3, 6), (4, 7), (5, 8), (6, 9),
    (318, 10), (318, 11), (319, 12), (319, 13);
