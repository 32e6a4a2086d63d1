/*
 * Runs a fixed catalogue query with no parameters as soon as the object is built, and keeps the
 * returned rows as a list of JSON objects. The constructor calls procesar, and procesar calls
 * getData. getData sends the SQL from ConsSelect through conn.viewTable. validarDatos then copies
 * any non-zero status from the ResultadoSelect into this object. Only on status 0 are the rows
 * converted by Convertor. Callers check getResultCode first; getResulSet stays null unless the
 * conversion ran.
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

public class CatEjecutivoB {

    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;

    private ArrayList<JSONObject> jsonArray;

    public CatEjecutivoB(Connection conn) {
        conn_2 = conn;
        cons = new ConsSelect();
        procesar();
    }

    public void procesar() {

        getData();
    }

    private void getData() {
        // The guard only matters on a repeated procesar call. Once a failure code is stored,
        // nothing here resets it, so later calls run no query.
        if (this.restultCode == 0) {
            try {
                ResultadoSelect result = conn.viewTable(
                        conn_2,
                        ConsSelect.construirEJECUTIVO_B_All());
                // validarDatos returns null on failure. The status check below keeps that null
                // from reaching Convertor.
                this.rs_result = validarDatos(result);

                if (this.restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(this.rs_result);
                }
            } catch (SQLException ex) {
                // The exception text becomes what getDescripcion reports, with code 1 and message
                // "ERROR".
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatEjecutivoB.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                Logger.getLogger(CatEjecutivoB.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    /**
     * Null until a query succeeds. Each successful procesar call replaces the list instead of
     * adding to it.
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
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }

    /**
     * cuado un resulset esta vacio
     *
     * @param mensaje
     */
    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * On status 0 the ResultSet is passed through unchanged. Otherwise the code, message and
     * description of the ResultadoSelect are copied here, so callers see the data layer's own
     * error text, and null is returned.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {

            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
            return null;
        }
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
