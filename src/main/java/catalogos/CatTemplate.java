/*
 * Fetches the rows of the construirTEMPLATE_All query at construction and exposes them as a list
 * of JSON objects. The constructor calls procesar, which calls getData. getData runs the query
 * through conn.viewTable, passes the status through validarDatos into the shared code, message and
 * description fields, and converts rows with Convertor when the code is zero. Check getResultCode
 * before getResulSet, which is null after any failure.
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

public class CatTemplate {

    private Connection connection;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "", descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;

    public CatTemplate(Connection conn) {
        this.connection = conn;
        this.cons = new ConsSelect();
        this.procesar();
    }

    public void procesar() {
        getData();
    }

    private void getData() {
        // A failure code is never reset on this path, so a later procesar call does not retry the
        // query.
        if (restultCode == 0) {
            try {
              
                ResultadoSelect result = conn.viewTable(connection, 
                    cons.construirTEMPLATE_All());
                rs_result = validarDatos(result);
                // Skips conversion when validarDatos has recorded a failure and returned null.
                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatTemplate.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatTemplate.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public List<JSONObject> getResulSet() {
        return jsonArray;
    }

    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }

    /**
     * With a zero code from ResultadoSelect this returns its result set. Otherwise it copies the
     * code, message and description into this object and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
        }
        return null;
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
