-- Users with plain passwords and their roles; the seed rows go in only while there is no user.
CREATE TABLE IF NOT EXISTS users (account VARCHAR(64) PRIMARY KEY, password VARCHAR(64), user_name VARCHAR(64), style VARCHAR(32));
CREATE TABLE IF NOT EXISTS user_role (account VARCHAR(64), role_id VARCHAR(64), PRIMARY KEY (account, role_id));
INSERT INTO user_role SELECT * FROM (VALUES ('admin', 'ROLE_ADMIN'), ('admin', 'ROLE_USER'), ('guest', 'ROLE_USER')) WHERE NOT EXISTS (SELECT 1 FROM users);
INSERT INTO users SELECT * FROM (VALUES ('admin', 'admin', 'Administrator', 'default'), ('guest', 'guest', 'Guest', 'default')) WHERE NOT EXISTS (SELECT 1 FROM users);
