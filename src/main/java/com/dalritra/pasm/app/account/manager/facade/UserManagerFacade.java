/*
 * Looks up one user row by account through the JdbcTemplate that JdbcDaoSupport builds from its
 * configured DataSource, and turns the password, user_name and style columns into a User.
 */
package com.dalritra.pasm.app.account.manager.facade;

import com.dalritra.accredit.common.value.User;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * 用户管理,从DB中获取用户
 */
public class UserManagerFacade extends JdbcDaoSupport {

	/**
	 * Null when no user has that account.
	 */
	public User getUserByAccount(String account) {
		// The account is bound as a parameter, not spliced into the SQL text, and query returns
		// every matching row, possibly none.
		List<User> users = getJdbcTemplate().query("select password, user_name, style from users where account = ?",
				new RowMapper<User>() {
					public User mapRow(ResultSet rs, int rowNum) throws SQLException {
						return new User(rs.getString(1), rs.getString(2), rs.getString(3));
					}
				}, account);
		// If several rows match, only the first is used; an empty list gives null.
		return users.isEmpty() ? null : users.get(0);
	}
}
