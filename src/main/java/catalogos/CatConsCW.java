/*
 * Runs a paginated query for the idf and idi values with an amount factor chosen from the currency
 * code mn, then keeps the JSON rows and status for the caller. The constructor calls procesar,
 * which must set the factor before getData, because the factor is an argument to the query
 * builder. "US" gives 1.0 and "Q" gives the TASADEFAULT configuration value. Callers check
 * getResultCode before they rely on getResulSet, which stays null after any failure.
 */
package catalogos;

import db.conn;

import formula.Configuracion;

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

public class CatConsCW {

    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;
    private long idf;
    private long idi;
    private String mn;
    /**
     * Stays at its default of 0.0 when mn is neither "US" nor "Q" in any letter case, and that 0.0
     * is still passed to the query.
     */
    private double factor;

    public CatConsCW(Connection conn, long p_idf, long p_idi, String mn) {
        this.conn_2 = conn;
        cons = new ConsSelect();
        this.idf = p_idf;
        this.idi = p_idi;
        this.mn = mn;
        procesar();
    }

    public void procesar() {
        this.obtenerFactor();
        this.getData();
    }

    private void obtenerFactor() {
        // compareToIgnoreCase lets "us" and "Us" match as well; a null mn throws
        // NullPointerException out of the constructor.
        if (this.mn.compareToIgnoreCase("US") == 0) {
            this.factor = 1.0;
        } else if (this.mn.compareToIgnoreCase("Q") == 0) {
            // A failed lookup records error code 1, so getData's guard then skips the query
            // altogether and no rows are loaded.
            this.factor = this.obtenerTasa();
        }
    }

    /**
     * Returns 0.0 when TASADEFAULT is missing, blank or not a number. The exception is recorded
     * as the result error.
     */
    private double obtenerTasa() {
        double tasa = 0.0;
        try {
            Configuracion conf = new Configuracion(this.conn_2);
            String valor = conf.getValor("TASADEFAULT").trim();
            // Example: a stored value of " 7.5 " is trimmed to "7.5" and parsed to 7.5, which
            // becomes the factor.
            tasa = Double.parseDouble(valor);
        } catch (Exception e) {
            this.setError(1, "ERROR", e.toString());
        }
        return tasa;
    }

    private void getData() {
        // Only a clean status lets the query run, so an error from the rate lookup stops
        // processing before any database call.
        if (this.restultCode == 0) {
            ResultadoSelect result;
            try {
                result = conn.viewTable(this.conn_2, this.cons.construirConsPaginadoCW(this.idf, this.idi, this.factor));
                this.rs_result = validarDatos(result);
                if (this.restultCode == 0) {
                    this.jsonArray = Convertor.getFormattedResult(this.rs_result);
                } else {
                    // validarDatos sets the failed status fields directly, without setError, so
                    // the description is printed here instead.
                    System.out.println(this.descripcion);
                }
            } catch (SQLException ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatConsCW.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatConsCW.class.getName()).log(Level.SEVERE, null, ex);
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
        // Each recorded error is also printed to standard output as well as stored.
        System.out.println(this.descripcion);
    }

    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * A non-zero code is copied unchanged and null is returned; getData checks the code, so
     * Convertor never receives that null.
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
