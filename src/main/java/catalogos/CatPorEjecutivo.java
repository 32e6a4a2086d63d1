/*
 * Fetches all rows of the query from construirPOR_EJECUTIVO_All through conn.viewTable and exposes
 * them as JSON objects. Building an instance runs the query, because the constructor ends by
 * calling procesar, so the getters can be read right after construction. validarDatos copies in a
 * wrapper failure, and a SQLException is recorded with code 1 and logged at SEVERE. getResulSet is
 * null in both cases.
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

public class CatPorEjecutivo {

    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode;
    private String mensaje;
    private String descripcion;
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;


    public CatPorEjecutivo(Connection conn) {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
        this.conn_2 = conn;
        cons = new ConsSelect();
        procesar();
    }

    public void procesar() {
        getData();
    }

    private void getData() {
        ResultadoSelect result;
        if (restultCode == 0) {
            try {
                // The query takes no arguments, so every instance fetches the same full list.
                result = conn.viewTable(conn_2, ConsSelect.construirPOR_EJECUTIVO_All());
                this.rs_result = validarDatos(result);

                // A non-zero code here comes from validarDatos, which has already returned null
                // for rs_result.
                if (this.restultCode == 0) {
                    this.jsonArray = Convertor.getFormattedResult(rs_result);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatPorEjecutivo.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                Logger.getLogger(CatPorEjecutivo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public List<JSONObject> getResulSet() {
        return this.jsonArray;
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
     * Has effect only while restultCode is 0, so the earliest error is preserved.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Passes through the ResultSet on code 0; otherwise mirrors the wrapper's code, message and
     * description and returns null.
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
