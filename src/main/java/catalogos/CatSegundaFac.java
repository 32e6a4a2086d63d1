/*
 * Runs the query built by construirPaginadoSF for one period and two long bounds, and keeps the
 * rows as JSON objects. The constructor stores periodo, idf and idi and then calls procesar.
 * procesar queries through conn.viewTable, checks the status with validarDatos, and converts with
 * Convertor when the code is zero. Failures set a nonzero code with a message and description. The
 * list then stays null, so getResultCode should be checked before getResulSet.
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

public class CatSegundaFac {

    private Connection connection;
    private int periodo;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "", descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;
    private long idf = 0, idi = 0;

    public CatSegundaFac(Connection conn, int periodo, long idf, long idi) {
        this.connection = conn;
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.idf = idf;
        this.idi = idi;
        // procesar runs last so the query sees periodo, idf and idi already assigned. Calling it
        // earlier would build the query from their defaults of 0.
        this.procesar();
    }

    public void procesar() {
        getData();
    }

    private void getData() {
        // No step on this path resets the code, so a second procesar call after a failure skips
        // the query.
        if (restultCode == 0) {
            try {

                ResultadoSelect result = conn.viewTable(connection,
                        cons.construirPaginadoSF(idf,idi,periodo));
                rs_result = validarDatos(result);
                // Prevents handing Convertor the null result set that validarDatos returns for a
                // failed query.
                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatSegundaFac.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatSegundaFac.class.getName()).log(Level.SEVERE, null, ex);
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
