/*
 * Executes the construirSEGMENTO_SOPORTE_All query once, from the constructor, and stores the rows
 * as JSON objects. The flow is constructor, then procesar, then getData. Within getData,
 * validarDatos moves any query failure into the shared status fields, and only a zero code lets
 * Convertor build the list. Exceptions are logged and turned into code 1. Check getResultCode
 * before calling getResulSet, since after any failure the list is still null.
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

public class CatSegmentoSoporte {

    private Connection connection;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "", descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;

    public CatSegmentoSoporte(Connection conn) {
        this.connection = conn;
        this.cons = new ConsSelect();
        this.procesar();
    }

    public void procesar() {
        getData();
    }

    private void getData() {
        // The status is never cleared on this path, so after a recorded failure a further procesar
        // call runs no query.
        if (restultCode == 0) {
            try {

                ResultadoSelect result = conn.viewTable(connection,
                        cons.construirSEGMENTO_SOPORTE_All());
                rs_result = validarDatos(result);
                // validarDatos gives back null and a nonzero code for a failed query, so
                // conversion happens only while the code is still zero.
                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatSegmentoSoporte.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatSegmentoSoporte.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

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
