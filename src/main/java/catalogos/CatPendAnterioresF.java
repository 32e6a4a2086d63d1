/*
 * Runs the PEND_ANT_F paged query, built from idf, idi and periodo, through conn.viewTable and
 * returns its rows as JSON objects. The constructor calls procesar immediately, so results and
 * status fields are set once construction finishes. A wrapper failure is copied into restultCode,
 * mensaje and descripcion and its description printed, and a SQLException is stored with code 1.
 * getResulSet returns null in both cases.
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

public class CatPendAnterioresF {

    private Connection conn_2;
    private int periodo;
    private ResultSet rs_result;
    private int restultCode;
    private String mensaje;
    private String descripcion;
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;

    private long idf;
    private long idi;

    public CatPendAnterioresF(Connection conn, int periodo, long p_idf, long p_idi) {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";

        this.conn_2 = conn;
        this.periodo = periodo;
        cons = new ConsSelect();

        this.idf = p_idf;
        this.idi = p_idi;

        procesar();
    }

    public void procesar() {
        getData();
    }

    private void getData() {
        ResultadoSelect result;
        // restultCode is 0 on the first call. Nothing in procesar resets it, so a later call to
        // procesar after an error skips the query.
        if (restultCode == 0) {

            try {
                result = conn.viewTable(conn_2, ConsSelect.construirPaginadoPEND_ANT_F(idf, idi, periodo));
                this.rs_result = validarDatos(result);

                if (this.restultCode == 0) {
                    this.jsonArray = Convertor.getFormattedResult(rs_result);
                } else {
                    System.out.println(descripcion);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatPendAnterioresF.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                Logger.getLogger(CatPendAnterioresF.class.getName()).log(Level.SEVERE, null, ex);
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

    /**
     * Prints the description to standard output as well as storing it.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(descripcion);
    }

    /**
     * Only the first error is kept; once restultCode is non-zero this does nothing.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Null is returned with the wrapper's code copied in, which is what makes getData skip
     * Convertor.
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
