package utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs one statement with its values bound by position. A query answers one map per row, keyed by
 * column label in select order; any other statement answers an empty list.
 */
public class SQLRunnable {

    public static List<Map> runQuery(String sql, Connection conn, Object... binds) throws SQLException {
        List<Map> rows = new ArrayList<Map>();
        try (PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < binds.length; i++) {
                stmt.setObject(i + 1, binds[i]);
            }
            if (!stmt.execute()) {
                return rows;
            }
            try (ResultSet rs = stmt.getResultSet()) {
                ResultSetMetaData meta = rs.getMetaData();
                while (rs.next()) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    for (int c = 1; c <= meta.getColumnCount(); c++) {
                        row.put(meta.getColumnLabel(c), rs.getObject(c));
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** Closes a statement, result set or reader if there is one; a failure to close is only logged. */
    public static void cerrar(AutoCloseable recurso) {
        if (recurso != null) {
            try {
                recurso.close();
            } catch (Exception ex) {
                Logger.getLogger(SQLRunnable.class.getName()).log(Level.WARNING, null, ex);
            }
        }
    }
}
