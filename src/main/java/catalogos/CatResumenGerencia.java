/*
 * Loads the rows of ConsSelect.construirRESUMEN_GERENCIA_All as a list of JSON objects when the
 * object is built. procesar runs the query through conn.viewTable, and validarDatos moves any
 * error code, message and description from the ResultadoSelect into this object's fields. Rows are
 * converted only when the code remains 0. Callers read getResultCode, getMensaje and
 * getDescripcion to detect failure before taking getResulSet.
 */
package catalogos;

import db.conn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import utils.ConsSelect;
import utils.Convertor;
import utils.ResultadoSelect;

public class CatResumenGerencia {

    /**
     * Supplied by the caller and not closed here.
     */
    private Connection connection;

    private ResultSet rs_result;

    /**
     * 0 means success. The query result or setError replaces it with a non-zero code.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;

    private ArrayList<JSONObject> jsonArray;

    /**
     * The query has already run by the time the constructor returns.
     */
    public CatResumenGerencia(Connection conn) {
        this.connection = conn;
        cons = new ConsSelect();
        procesar();
    }

    public void procesar() {
        getData();

    }

    private void getData() {
        // The query is skipped while an earlier error code is still set.
        if (restultCode == 0) {
            try {
                ResultadoSelect result = conn.viewTable(connection, ConsSelect.construirRESUMEN_GERENCIA_All());
                rs_result = validarDatos(result);

                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                }

            } catch (SQLException ex) {
                // Any exception becomes code 1 with message "ERROR", and its text is kept as the
                // description.
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatResumenGerencia.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatResumenGerencia.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Returns null if the query did not succeed.
     */
    public List<JSONObject> getResulSet() {
        return jsonArray;
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }

    private void validarDatosVacios(String mensaje) {

        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the ResultSet for code 0. For any other code, it copies the code, message and
     * description and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        ResultSet resulSet;

        if (result.getRestultCode() == 0) {
            resulSet = result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            resulSet = null;

        }

        return resulSet;
    }

    public int getResultCode() {
        return restultCode;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
