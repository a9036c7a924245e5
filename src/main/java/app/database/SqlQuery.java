package app.database;

/**
 * A query run through SqlDatabase: its SQL text and the values it binds to its placeholders.
 */
public interface SqlQuery {
  String getSql();

  int getArgCount();

  void bindTo(SqlBindings bindings);
}
