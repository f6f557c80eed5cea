#!/usr/bin/env bash
# Stand-in for the project's databases, not part of the program: prepares this machine's MariaDB
# (standing for MySQL) and PostgreSQL for the console runners and the tests. Safe to run again.
#   MariaDB:    database hoge, user foo / bar (socket and 127.0.0.1:3306)
#   PostgreSQL: database hoge, user postgres / post (127.0.0.1:5432)
# Both hold the table m_customer with a few sample rows.
set -eu

if [ ! -x /usr/sbin/mariadbd ] || ! ls /etc/postgresql/*/main >/dev/null 2>&1; then
	apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server postgresql
fi
mariadb-admin -uroot ping >/dev/null 2>&1 ||
	start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
pg_isready -q -h 127.0.0.1 ||
	pg_ctlcluster --skip-systemctl-redirect "$(ls /etc/postgresql | tail -n 1)" main start
for i in $(seq 60); do
	mariadb-admin -uroot ping >/dev/null 2>&1 && pg_isready -q -h 127.0.0.1 && break
	sleep 1
done

mariadb -uroot --default-character-set=utf8mb4 <<'SQL'
CREATE DATABASE IF NOT EXISTS hoge CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'foo'@'localhost' IDENTIFIED BY 'bar';
CREATE USER IF NOT EXISTS 'foo'@'%' IDENTIFIED BY 'bar';
GRANT ALL ON hoge.* TO 'foo'@'localhost';
GRANT ALL ON hoge.* TO 'foo'@'%';
CREATE TABLE IF NOT EXISTS hoge.m_customer (
	customer_id INT PRIMARY KEY,
	customer_name_kanji VARCHAR(100),
	ADDRESS_KANJI1 VARCHAR(200),
	ADDRESS_KANJI2 VARCHAR(200)
);
INSERT IGNORE INTO hoge.m_customer VALUES
	(1, '山田太郎', '東京都新宿区', '西新宿1-1'),
	(2, '山田太郎', '東京都新宿区', '西新宿1-1'),
	(3, '山田太朗', '東京都新宿区', '西新宿1-1'),
	(4, '佐藤花子', '大阪府大阪市', '北区梅田2-2'),
	(5, '鈴木一郎', '愛知県名古屋市', '中区栄3-3');
SQL

psql_admin() { runuser -u postgres -- env PGCLIENTENCODING=UTF8 PGOPTIONS=--client-min-messages=warning psql -q -v ON_ERROR_STOP=1 "$@"; }
psql_admin -d postgres -tAc "SELECT 1 FROM pg_database WHERE datname = 'hoge'" | grep -q 1 ||
	psql_admin -d postgres -c "CREATE DATABASE hoge ENCODING 'UTF8' TEMPLATE template0"
psql_admin -d postgres -c "ALTER USER postgres PASSWORD 'post'"
psql_admin -d hoge <<'SQL'
CREATE TABLE IF NOT EXISTS m_customer (
	customer_id INT PRIMARY KEY,
	customer_name_kanji VARCHAR(100),
	ADDRESS_KANJI1 VARCHAR(200),
	ADDRESS_KANJI2 VARCHAR(200)
);
INSERT INTO m_customer VALUES
	(1, '山田太郎', '東京都新宿区', '西新宿1-1'),
	(2, '山田太郎', '東京都新宿区', '西新宿1-1'),
	(3, '山田太朗', '東京都新宿区', '西新宿1-1'),
	(4, '佐藤花子', '大阪府大阪市', '北区梅田2-2'),
	(5, '鈴木一郎', '愛知県名古屋市', '中区栄3-3')
	ON CONFLICT DO NOTHING;
SQL
echo "databases ready: MariaDB hoge (foo/bar), PostgreSQL hoge (postgres/post)"
