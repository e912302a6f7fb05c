// Stand-in for xUtils 2.x WhereBuilder (com.lidroid.xutils): a WHERE clause built from
// column/operator/value terms joined by AND/OR in the order given. Values travel as SQL
// parameters; "=" / "!=" with a null value become IS NULL / IS NOT NULL.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
	private final StringBuilder sql = new StringBuilder();
	private final List<String> args = new ArrayList<String>();

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder().append("AND", columnName, op, value);
	}

	public WhereBuilder and(String columnName, String op, Object value) {
		return append("AND", columnName, op, value);
	}

	public WhereBuilder or(String columnName, String op, Object value) {
		return append("OR", columnName, op, value);
	}

	WhereBuilder append(String join, WhereBuilder group) {
		join(join).append('(').append(group.sql).append(')');
		args.addAll(group.args);
		return this;
	}

	private WhereBuilder append(String join, String columnName, String op, Object value) {
		join(join).append('"').append(columnName).append('"');
		if (value == null && "=".equals(op)) {
			sql.append(" IS NULL");
		} else if (value == null && ("!=".equals(op) || "<>".equals(op))) {
			sql.append(" IS NOT NULL");
		} else {
			sql.append(' ').append(op).append(" ?");
			args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
		}
		return this;
	}

	private StringBuilder join(String join) {
		return sql.length() == 0 ? sql : sql.append(' ').append(join).append(' ');
	}

	/** The clause with a ? for each value; the values are {@link #getWhereArgs()}. */
	@Override
	public String toString() {
		return sql.toString();
	}

	public String[] getWhereArgs() {
		return args.toArray(new String[args.size()]);
	}
}
