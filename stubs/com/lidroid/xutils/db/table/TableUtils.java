// Stand-in for xUtils 2.x TableUtils (com.lidroid.xutils): the table name of a model class, from
// @Table(name) or else the class name with dots turned into underscores.
package com.lidroid.xutils.db.table;

import com.lidroid.xutils.db.annotation.Table;

public class TableUtils {
	public static String getTableName(Class<?> entityType) {
		Table table = entityType.getAnnotation(Table.class);
		return table != null ? table.name() : entityType.getName().replace('.', '_');
	}
}
