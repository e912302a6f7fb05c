// Stand-in for xUtils 2.x DbUtils (com.lidroid.xutils), on android.database.sqlite, written from
// this app's callers. A model class maps to one table (TableUtils.getTableName); each non-static,
// non-transient field of a plain type (String, number, boolean) is a column, named by @Column or
// else by the field; the field whose column is "id" or "_id" is the primary key (autoincrement when
// it is an int or long). Tables are created on the first save. Inserts write the new row id back
// into an autoincrement id field, so a saved object can later be updated or deleted by id.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

	public interface DbUpgradeListener {
		void onUpgrade(DbUtils db, int oldVersion, int newVersion);
	}

	/** One instance per database file. */
	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final SQLiteDatabase database;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	/** Opens (once) the named database; when its stored version differs, the listener upgrades it. */
	public static synchronized DbUtils create(Context context, String dbName, int dbVersion,
			DbUpgradeListener listener) {
		String path = context.getDatabasePath(dbName).getPath();
		DbUtils db = INSTANCES.get(path);
		if (db == null || !db.database.isOpen()) {
			db = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
			INSTANCES.put(path, db);
		}
		int oldVersion = db.database.getVersion();
		if (oldVersion != dbVersion) {
			if (listener != null) {
				listener.onUpgrade(db, oldVersion, dbVersion);
			}
			db.database.setVersion(dbVersion);
		}
		return db;
	}

	public boolean tableIsExist(Class<?> entityType) throws DbException {
		try (Cursor cursor = database.rawQuery(
				"SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[] { TableUtils.getTableName(entityType) })) {
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public void execNonQuery(String sql) throws DbException {
		try {
			database.execSQL(sql);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/** Inserts the entity as a new row. */
	public void save(Object entity) throws DbException {
		createTableIfNotExist(entity.getClass());
		Field id = idField(entity.getClass());
		ContentValues values = toValues(entity, isAutoIncrement(id) ? id : null, null);
		try {
			long rowId = database.insertOrThrow(quote(TableUtils.getTableName(entity.getClass())), null, values);
			if (isAutoIncrement(id)) {
				setIdValue(entity, id, rowId);
			}
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/** Updates the row with the entity's id when there is one, else inserts it. */
	public void saveOrUpdate(Object entity) throws DbException {
		createTableIfNotExist(entity.getClass());
		Field id = idField(entity.getClass());
		Object idValue = get(entity, id);
		if (idValue != null && !isZero(idValue) && count(entity.getClass(), idWhere(id, idValue)) > 0) {
			update(entity);
		} else {
			save(entity);
		}
	}

	/** Inserts every entity, in one transaction. */
	public void saveAll(List<?> entities) throws DbException {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		database.beginTransaction();
		try {
			for (Object entity : entities) {
				save(entity);
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** Writes the named columns (all but the id when none are named) to the row with the entity's id. */
	public void update(Object entity, String... updateColumnNames) throws DbException {
		Field id = idField(entity.getClass());
		update(entity, idWhere(id, get(entity, id)), updateColumnNames);
	}

	/** Writes the named columns (all but the id when none are named) to every row the where matches. */
	public void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames)
			throws DbException {
		if (!tableIsExist(entity.getClass())) {
			return;
		}
		ContentValues values = toValues(entity, idField(entity.getClass()), updateColumnNames);
		try {
			database.update(quote(TableUtils.getTableName(entity.getClass())), values,
					whereBuilder.toString(), whereBuilder.getWhereArgs());
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/** Deletes the row with the entity's id. */
	public void delete(Object entity) throws DbException {
		Field id = idField(entity.getClass());
		delete(entity.getClass(), idWhere(id, get(entity, id)));
	}

	public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		if (!tableIsExist(entityType)) {
			return;
		}
		try {
			database.delete(quote(TableUtils.getTableName(entityType)),
					whereBuilder == null ? null : whereBuilder.toString(),
					whereBuilder == null ? null : whereBuilder.getWhereArgs());
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		delete(entityType, null);
	}

	/** The first row the selector finds, or null. */
	public <T> T findFirst(Selector selector) throws DbException {
		List<T> list = findAll(selector.limit(1));
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	/** Every row the selector finds; an empty list when the table does not exist yet. */
	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		List<T> result = new ArrayList<T>();
		Class<?> type = selector.getEntityType();
		if (!tableIsExist(type)) {
			return result;
		}
		List<Field> fields = columns(type);
		try (Cursor cursor = database.rawQuery(selector.toString(), selector.getWhereArgs())) {
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				Object entity = constructor.newInstance();
				for (Field field : fields) {
					int index = cursor.getColumnIndex(columnName(field));
					if (index >= 0) {
						field.set(entity, read(cursor, index, field.getType()));
					}
				}
				result.add((T) entity);
			}
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new DbException(e);
		}
		return result;
	}

	private long count(Class<?> type, WhereBuilder where) throws DbException {
		try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + quote(TableUtils.getTableName(type))
				+ " WHERE " + where, where.getWhereArgs())) {
			return cursor.moveToFirst() ? cursor.getLong(0) : 0;
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	private void createTableIfNotExist(Class<?> type) throws DbException {
		if (tableIsExist(type)) {
			return;
		}
		Field id = idField(type);
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
				.append(quote(TableUtils.getTableName(type))).append(" (");
		List<Field> fields = columns(type);
		for (Field field : fields) {
			if (field != fields.get(0)) {
				sql.append(", ");
			}
			sql.append(quote(columnName(field))).append(' ').append(sqlType(field.getType()));
			if (field.equals(id)) {
				sql.append(isAutoIncrement(id) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
			}
		}
		execNonQuery(sql.append(')').toString());
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
						&& sqlType(field.getType()) != null) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static String columnName(Field field) {
		Column column = field.getAnnotation(Column.class);
		return column != null ? column.column() : field.getName();
	}

	private static Field idField(Class<?> type) throws DbException {
		for (Field field : columns(type)) {
			String name = columnName(field);
			if (name.equals("id") || name.equals("_id")) {
				return field;
			}
		}
		throw new DbException("no id column in " + type.getName());
	}

	private static boolean isAutoIncrement(Field id) {
		Class<?> t = id.getType();
		return t == int.class || t == Integer.class || t == long.class || t == Long.class;
	}

	private static String sqlType(Class<?> t) {
		if (t == String.class) {
			return "TEXT";
		}
		if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
				|| t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
				|| t == Boolean.class) {
			return "INTEGER";
		}
		if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
			return "REAL";
		}
		return null;
	}

	private static String quote(String name) {
		return '"' + name + '"';
	}

	private static boolean isZero(Object idValue) {
		return idValue instanceof Number && ((Number) idValue).longValue() == 0;
	}

	private static WhereBuilder idWhere(Field id, Object idValue) {
		return WhereBuilder.b(columnName(id), "=", idValue);
	}

	private static Object get(Object entity, Field field) throws DbException {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	private static void setIdValue(Object entity, Field id, long rowId) throws DbException {
		try {
			Class<?> t = id.getType();
			if (t == int.class || t == Integer.class) {
				id.set(entity, (int) rowId);
			} else {
				id.set(entity, rowId);
			}
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	/** The entity's column values, leaving out {@code skip}; only the named columns when names are given. */
	private static ContentValues toValues(Object entity, Field skip, String[] onlyColumns) throws DbException {
		ContentValues values = new ContentValues();
		for (Field field : columns(entity.getClass())) {
			String name = columnName(field);
			if (field.equals(skip) || (onlyColumns != null && onlyColumns.length > 0
					&& !Arrays.asList(onlyColumns).contains(name))) {
				continue;
			}
			Object value = get(entity, field);
			if (value == null) {
				values.putNull(name);
			} else if (value instanceof Boolean) {
				values.put(name, (Boolean) value ? 1 : 0);
			} else if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
				values.put(name, ((Number) value).longValue());
			} else if (value instanceof Number) {
				values.put(name, ((Number) value).doubleValue());
			} else {
				values.put(name, value.toString());
			}
		}
		return values;
	}

	private static Object read(Cursor cursor, int index, Class<?> t) {
		if (cursor.isNull(index) && !t.isPrimitive()) {
			return null;
		}
		if (t == String.class) {
			return cursor.getString(index);
		}
		if (t == int.class || t == Integer.class) {
			return cursor.getInt(index);
		}
		if (t == long.class || t == Long.class) {
			return cursor.getLong(index);
		}
		if (t == short.class || t == Short.class) {
			return cursor.getShort(index);
		}
		if (t == byte.class || t == Byte.class) {
			return (byte) cursor.getInt(index);
		}
		if (t == boolean.class || t == Boolean.class) {
			return cursor.getInt(index) != 0;
		}
		if (t == float.class || t == Float.class) {
			return cursor.getFloat(index);
		}
		return cursor.getDouble(index);
	}
}
