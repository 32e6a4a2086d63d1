package utils;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Turns each row of a result set into a JSON object keyed by column label; a null value stays as
 * JSON null.
 */
public class Convertor {

    public static ArrayList<JSONObject> getFormattedResult(ResultSet rs) throws SQLException {
        ArrayList<JSONObject> lista = new ArrayList<JSONObject>();
        ResultSetMetaData meta = rs.getMetaData();
        while (rs.next()) {
            JSONObject obj = new JSONObject();
            for (int c = 1; c <= meta.getColumnCount(); c++) {
                Object valor = rs.getObject(c);
                obj.put(meta.getColumnLabel(c), valor == null ? JSONObject.NULL : valor);
            }
            lista.add(obj);
        }
        return lista;
    }

    /** The text with backslashes and double quotes escaped for a JSON string; null stays null. */
    public static String escapeJson(String texto) {
        return texto == null ? null : texto.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
