/*
 * Loads one page of rows for the idf and idi values as JSON, with a factor set by the currency
 * code mn. procesar must set the factor before getData, because the ConsSelect builder receives
 * the factor as an argument. "US" gives 1.0 and "Q" gives the TASADEFAULT configuration value.
 * getData runs the query through conn.viewTable, records any failure status from the
 * ResultadoSelect, and builds the JSON rows with Convertor only while the result code is 0.
 * Callers check getResultCode before they trust getResulSet.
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

public class CatConsPagoRenovF {

    /**
     * Connection supplied by the caller, shared by the rate lookup and the query, and not closed
     * here.
     */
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
     * Unset mn values other than "US" and "Q" leave this at 0.0, which is still handed to the
     * query.
     */
    private double factor;

    public CatConsPagoRenovF(Connection conn, long p_idf, long p_idi, String mn) {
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
        // The comparison ignores case; a null mn raises NullPointerException from the constructor.
        if (this.mn.compareToIgnoreCase("US") == 0) {
            this.factor = 1.0;
        } else if (this.mn.compareToIgnoreCase("Q") == 0) {
            // A failure inside obtenerTasa sets code 1, and getData then returns without running
            // the query.
            this.factor = this.obtenerTasa();
        }
    }

    /**
     * Returns 0.0 whenever TASADEFAULT cannot be read or parsed. The exception is caught and
     * recorded as result code 1.
     */
    private double obtenerTasa() {
        double tasa = 0.00;
        try {
            Configuracion conf = new Configuracion(this.conn_2);
            String valor = conf.getValor("TASADEFAULT").trim();
            // Example: a stored "7.25" with trailing spaces is trimmed and parsed to 7.25.
            tasa = Double.parseDouble(valor);
        } catch (Exception e) {
            this.setError(1, "ERROR", e.toString());
        }
        return tasa;
    }

    private void getData() {
        // Errors recorded earlier, including one from the rate lookup, stop the query here.
        if (this.restultCode == 0) {
            ResultadoSelect result;
            try {
                result = conn.viewTable(this.conn_2, this.cons.construirConsPaginadoPAGO_RENOVF(this.idf, this.idi, factor));

                // validarDatos gives null for a failed select, and the code check that follows
                // keeps Convertor from seeing it.
                this.rs_result = validarDatos(result);
                if (this.restultCode == 0) {
                    this.jsonArray = Convertor.getFormattedResult(this.rs_result);
                } else {
                    System.out.println(this.descripcion);
                }
            } catch (SQLException ex) {
                // SQLException maps to code 1. Any other exception is logged and also maps to
                // code 1.
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatConsPagoRenovF.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatConsPagoRenovF.class.getName()).log(Level.SEVERE, null, ex);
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
        // Every recorded error is printed to standard output as well.
        System.out.println(this.descripcion);
    }

    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Passes the select's own non-zero code through unchanged, so the result code need not be 1.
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
