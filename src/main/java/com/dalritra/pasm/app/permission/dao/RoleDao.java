/*
 * Reads the role ids an account holds from the user_role table, one UserRole per row, each tagged
 * with the queried account.
 */
package com.dalritra.pasm.app.permission.dao;

import com.dalritra.accredit.common.value.UserRole;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * 角色Dao,从DB中获取用户角色
 */
public class RoleDao extends JdbcDaoSupport {

	public List<UserRole> getUserRoleListByAccount(final String account) {
		// An account with no rows yields an empty list; the account parameter is final so the
		// anonymous row mapper can capture it.
		return getJdbcTemplate().query("select role_id from user_role where account = ?",
				new RowMapper<UserRole>() {
					public UserRole mapRow(ResultSet rs, int rowNum) throws SQLException {
						return new UserRole(rs.getString(1), account);
					}
				}, account);
	}
}
