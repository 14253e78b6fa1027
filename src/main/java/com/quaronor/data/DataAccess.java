package com.quaronor.data;

import com.quaronor.config.Config;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.exception.MetException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain JDBC access to the application's database. The database is created on first use from
 * db/schema.sql and db/data.sql. Query rows are mapped onto a class's public fields by column name,
 * or onto the public fields of its getKey() object; parameters that are fields pass their value.
 */
public class DataAccess {

  /** The JDBC URL of the database */
  public static final String DB_URL = Config.setting("DB_URL", "jdbc:h2:mem:alm;DB_CLOSE_DELAY=-1");

  /**
   * Read and written only inside the synchronized methods, under the class lock.
   */
  private static boolean created;

  /**
   * @return a connection to the database, created and loaded on first use
   */
  public static synchronized Connection getConnection() throws SQLException {
    // Every call opens a new connection that the caller must close; with the default in-memory H2
    // URL, DB_CLOSE_DELAY=-1 keeps the database alive between connections.
    Connection connection = DriverManager.getConnection(DB_URL, "sa", "");
    // The scripts run on the first connection only; the flag is set after both succeed, so a
    // failing script is run again on the next call.
    if (!created) {
      Statement statement = connection.createStatement();
      statement.execute("RUNSCRIPT FROM 'classpath:db/schema.sql'");
      statement.execute("RUNSCRIPT FROM 'classpath:db/data.sql'");
      statement.close();
      created = true;
    }
    return connection;
  }

  /**
   * Drop every table and load the schema and seed data again
   */
  public static synchronized void reload() throws SQLException {
    // Drop, clear the flag, then open a fresh connection: that order makes the scripts run again.
    Connection connection = getConnection();
    connection.createStatement().execute("DROP ALL OBJECTS");
    connection.close();
    created = false;
    getConnection().close();
  }

  /**
   * @return the rows of the query, each mapped onto a new instance of the type
   */
  public static <T> List<T> query(Class<T> type, String sql, Object... params) throws MetException {
    try {
      Connection connection = getConnection();
      try {
        PreparedStatement statement = prepare(connection, sql, params);
        ResultSet rows = statement.executeQuery();
        List<T> result = new ArrayList<T>();
        ResultSetMetaData meta = rows.getMetaData();
        while (rows.next()) {
          // String, Number and Boolean types take the first column of each row; any other type is
          // mapped by column name.
          result.add(type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class
              ? type.cast(convert(rows.getObject(1), type)) : map(type, rows, meta));
        }
        return result;
      }
      finally {
        // Closing the connection also ends its statements and result sets.
        connection.close();
      }
    }
    catch (SQLException e) {
      throw new MetException("Query failed: " + sql, e);
    }
  }

  /**
   * @return the first row of the query mapped onto the type, null when there is none
   */
  public static <T> T queryOne(Class<T> type, String sql, Object... params) throws MetException {
    List<T> rows = query(type, sql, params);
    // Every row is still read and mapped; only the first is returned.
    return rows.isEmpty() ? null : rows.get(0);
  }

  /**
   * Run an insert, update or delete
   * 
   * @return the number of rows changed
   */
  public static int update(String sql, Object... params) throws MetException {
    try {
      Connection connection = getConnection();
      try {
        return prepare(connection, sql, params).executeUpdate();
      }
      finally {
        connection.close();
      }
    }
    catch (SQLException e) {
      throw new MetException("Update failed: " + sql, e);
    }
  }

  /**
   * Run an insert and return the key the database generated
   */
  public static long insert(String sql, Object... params) throws MetException {
    try {
      Connection connection = getConnection();
      try {
        PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        bind(statement, params);
        statement.executeUpdate();
        ResultSet keys = statement.getGeneratedKeys();
        // 0 when the database gives no generated key.
        return keys.next() ? keys.getLong(1) : 0;
      }
      finally {
        connection.close();
      }
    }
    catch (SQLException e) {
      throw new MetException("Insert failed: " + sql, e);
    }
  }

  private static PreparedStatement prepare(Connection connection, String sql, Object[] params) throws SQLException {
    PreparedStatement statement = connection.prepareStatement(sql);
    bind(statement, params);
    return statement;
  }

  private static void bind(PreparedStatement statement, Object[] params) throws SQLException {
    for (int i = 0; i < params.length; i++) {
      // A field passes its inner value, not itself.
      Object value = params[i] instanceof FieldBase ? ((FieldBase) params[i]).getValue() : params[i];
      // Any java.util.Date other than a Timestamp, java.sql.Date included, is bound as a Timestamp
      // so the time of day is kept.
      if (value instanceof java.util.Date && !(value instanceof java.sql.Timestamp)) {
        value = new java.sql.Timestamp(((java.util.Date) value).getTime());
      }
      // JDBC parameter indexes start at 1.
      statement.setObject(i + 1, value);
    }
  }

  private static <T> T map(Class<T> type, ResultSet rows, ResultSetMetaData meta) throws SQLException {
    try {
      T row = type.newInstance();
      // The key is read once per row, before filling; without getKey, columns the row has no field
      // for are dropped.
      Object key = key(row);
      for (int column = 1; column <= meta.getColumnCount(); column++) {
        // Column labels, aliases included, match field names ignoring case; a field of the row
        // wins over a key field of the same name.
        Field field = findField(type, meta.getColumnLabel(column));
        if (field != null) {
          set(row, field, rows.getObject(column));
        }
        else if (key != null && (field = findField(key.getClass(), meta.getColumnLabel(column))) != null) {
          set(key, field, rows.getObject(column));
        }
      }
      return row;
    }
    catch (InstantiationException e) {
      throw new IllegalArgumentException("Cannot create " + type, e);
    }
    catch (IllegalAccessException e) {
      throw new IllegalArgumentException("Cannot fill " + type, e);
    }
  }

  /**
   * @return the key object of a row that has a getKey() method, else null
   */
  private static Object key(Object row) {
    try {
      // Any failure, a missing method included, gives null.
      return row.getClass().getMethod("getKey").invoke(row);
    }
    catch (Exception e) {
      return null;
    }
  }

  private static Field findField(Class type, String column) {
    for (Field field : type.getFields()) {
      // Static and final fields never receive a column.
      if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
          && field.getName().equalsIgnoreCase(column)) {
        return field;
      }
    }
    return null;
  }

  private static void set(Object row, Field field, Object value) throws IllegalAccessException,
      InstantiationException {
    Class type = field.getType();
    if (FieldBase.class.isAssignableFrom(type)) {
      // A field already made by the row's constructor is reused rather than replaced.
      FieldBase holder = (FieldBase) field.get(row);
      if (holder == null) {
        holder = (FieldBase) type.newInstance();
        field.set(row, holder);
      }
      // StringProperty fields get the text form of any non-null value, e.g. 42 becomes "42".
      holder.setValue(holder instanceof FieldBase.StringProperty && value != null ? String.valueOf(value) : value);
    }
    else if (value != null || !type.isPrimitive()) {
      field.set(row, convert(value, type));
    }
  }

  private static Object convert(Object value, Class type) {
    if (value == null || type.isInstance(value)) {
      return value;
    }
    if (type == String.class) {
      return String.valueOf(value);
    }
    // Numbers narrow by Java's rules: a BigDecimal 2.7 into an int field gives 2.
    if (value instanceof Number) {
      Number number = (Number) value;
      if (type == int.class || type == Integer.class) {
        return Integer.valueOf(number.intValue());
      }
      if (type == long.class || type == Long.class) {
        return Long.valueOf(number.longValue());
      }
      if (type == double.class || type == Double.class) {
        return Double.valueOf(number.doubleValue());
      }
      if (type == float.class || type == Float.class) {
        return Float.valueOf(number.floatValue());
      }
    }
    // Any other mismatch is returned unchanged, and setting it into the field then throws.
    return value;
  }
}
