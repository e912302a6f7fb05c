// Stand-in for xUtils 2.x Selector (com.lidroid.xutils): a SELECT on one model class's table with
// where/and/or terms (or whole WhereBuilder groups), ORDER BY, LIMIT and OFFSET. Run by
// DbUtils.findFirst/findAll.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.TableUtils;

import java.util.ArrayList;
import java.util.List;

public class Selector {
	private final Class<?> entityType;
	private WhereBuilder whereBuilder;
	private final List<String> orderBys = new ArrayList<String>();
	private int limit = -1;
	private int offset = 0;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public Selector where(WhereBuilder whereBuilder) {
		this.whereBuilder = whereBuilder;
		return this;
	}

	public Selector where(String columnName, String op, Object value) {
		return where(WhereBuilder.b(columnName, op, value));
	}

	public Selector and(String columnName, String op, Object value) {
		if (whereBuilder == null) {
			return where(columnName, op, value);
		}
		whereBuilder.and(columnName, op, value);
		return this;
	}

	public Selector and(WhereBuilder where) {
		if (whereBuilder == null) {
			whereBuilder = new WhereBuilder();
		}
		whereBuilder.append("AND", where);
		return this;
	}

	public Selector or(String columnName, String op, Object value) {
		if (whereBuilder == null) {
			return where(columnName, op, value);
		}
		whereBuilder.or(columnName, op, value);
		return this;
	}

	public Selector orderBy(String columnName) {
		orderBys.add('"' + columnName + '"');
		return this;
	}

	public Selector orderBy(String columnName, boolean desc) {
		orderBys.add('"' + columnName + '"' + (desc ? " DESC" : ""));
		return this;
	}

	public Selector limit(int limit) {
		this.limit = limit;
		return this;
	}

	public Selector offset(int offset) {
		this.offset = offset;
		return this;
	}

	/** The SELECT with a ? for each value; the values are {@link #getWhereArgs()}. */
	@Override
	public String toString() {
		StringBuilder sql = new StringBuilder("SELECT * FROM \"")
				.append(TableUtils.getTableName(entityType)).append('"');
		if (whereBuilder != null && whereBuilder.toString().length() > 0) {
			sql.append(" WHERE ").append(whereBuilder);
		}
		for (int i = 0; i < orderBys.size(); i++) {
			sql.append(i == 0 ? " ORDER BY " : ", ").append(orderBys.get(i));
		}
		// xUtils writes LIMIT and OFFSET only when limit is above 0. Here limit(0) gives LIMIT 0,
		// which returns no rows. An offset set without a limit gives LIMIT -1 OFFSET n, which
		// SQLite reads as no upper bound.
		if (limit >= 0 || offset > 0) {
			sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
		}
		return sql.toString();
	}

	/**
	 * xUtils' Selector has no such member, because its WhereBuilder writes the values into the SQL
	 * text itself. Here toString leaves a ? for each value, and these strings fill them in order.
	 */
	public String[] getWhereArgs() {
		return whereBuilder == null ? new String[0] : whereBuilder.getWhereArgs();
	}
}
