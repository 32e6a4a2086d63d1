/*
 * Loads the whole configuration table as JSON rows while the object is being built. The
 * constructor stores the connection and calls procesar, which runs getData once. ConsSelect
 * supplies the query and conn.viewTable runs it. validarDatos turns a failed ResultadoSelect into
 * this object's code, message and description, and Convertor formats the rows only while the code
 * is still 0. Callers check getResultCode before they use getResulSet.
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

public class CatConfiguracion {

    /**
     * Connection owned by the caller; this class reads through it and never closes it.
     */
    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;

    public CatConfiguracion(Connection conn) {
        conn_2 = conn;
        cons = new ConsSelect();
        procesar();
    }

    public void procesar() {
        getData();
    }

    private void getData() {
        // Once any error is recorded, procesar and getData leave the code as it is, so a second
        // procesar call does nothing.
        if (this.restultCode == 0) {
            ResultadoSelect result;
            try {
                result = conn.viewTable(this.conn_2, this.cons.construirCONFIGURACION_All());
                this.rs_result = validarDatos(result);
                if (this.restultCode == 0) {
                    this.jsonArray = Convertor.getFormattedResult(this.rs_result);
                }
            } catch (SQLException ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatConfiguracion.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                Logger.getLogger(CatConfiguracion.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    public List<JSONObject> getResulSet() {
        return this.jsonArray;
    }

    private void limpiarDatosResult() {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }

    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }

    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Copies the three status values from a failed select so the caller sees the database layer's
     * own message. It returns null in that case, and getData never passes that null on because it
     * checks the code again.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        }
        this.restultCode = result.getRestultCode();
        this.mensaje = result.getMensaje();
        this.descripcion = result.getDescripcion();

        return null;
    }

    public int getResultCode() {
        return this.restultCode;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public String getDescripcion() {
        return this.descripcion;
    }

}
