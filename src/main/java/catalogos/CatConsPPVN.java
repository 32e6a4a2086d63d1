/*
 * Loads one page of rows for the idf and idi values as JSON, scaling amounts by a factor derived
 * from the currency code mn. procesar runs obtenerFactor before getData, since the ConsSelect
 * builder takes the factor as an argument. "US" fixes the factor at 1.0 and "Q" uses the
 * TASADEFAULT configuration value. getData runs the query through conn.viewTable, copies any
 * failure status, and converts rows with Convertor only when the code is still 0. The caller reads
 * the outcome through the getters once the constructor returns.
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

public class CatConsPPVN {

    /**
     * Connection belongs to the caller and is used for both the rate lookup and the query; this
     * class never closes it.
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
     * Keeps its default of 0.0 for any other mn value, and that 0.0 is passed to the query
     * unchanged.
     */
    private double factor;

    public CatConsPPVN(Connection conn, long p_idf, long p_idi, String mn) {
        this.conn_2 = conn;
        this.cons = new ConsSelect();
        this.idf = p_idf;
        this.idi = p_idi;
        this.mn = mn;
        this.procesar();
    }

    public void procesar() {
        this.obtenerFactor();
        this.getData();
    }

    private void obtenerFactor() {
        // Case is ignored, so "us" also yields 1.0; a null mn makes the constructor throw
        // NullPointerException.
        if (this.mn.compareToIgnoreCase("US") == 0) {
            this.factor = 1.0;
        } else if (this.mn.compareToIgnoreCase("Q") == 0) {
            // If the lookup fails, the error it records makes getData return without querying.
            this.factor = this.obtenerTasa();
        }
    }

    /**
     * Falls back to 0.0 when the TASADEFAULT entry is absent or unparseable. The caught exception
     * is recorded as an error result.
     */
    private double obtenerTasa() {
        double tasa = 0.00;
        try {
            Configuracion conf = new Configuracion(this.conn_2);
            String valor = conf.getValor("TASADEFAULT").trim();
            // Example: a stored " 7.80 " becomes "7.80" after trim and parses to 7.8.
            tasa = Double.parseDouble(valor);
        } catch (Exception e) {
            this.setError(1, "ERROR", e.toString());
        }
        return tasa;
    }

    private void getData() {
        // This guard is what turns a failed rate lookup into a skipped query with a null result
        // list.
        if (this.restultCode == 0) {
            ResultadoSelect result;
            try {
                // Reads the factor after obtenerFactor has run, so a "Q" request carries the
                // configured rate into the query builder.
                result = conn.viewTable(this.conn_2, this.cons.consConstruirPaginadoPPVN(this.idf, this.idi, factor));

                // Returns null on a failed select, but the code check below keeps that null away
                // from Convertor.
                this.rs_result = validarDatos(result);
                if (this.restultCode == 0) {
                    this.jsonArray = Convertor.getFormattedResult(this.rs_result);
                } else {
                    System.out.println(this.descripcion);
                }
            } catch (SQLException ex) {
                // SQL errors set code 1 and the exception text. Any other exception does the
                // same and is logged.
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatConsPPVN.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatConsPPVN.class.getName()).log(Level.SEVERE, null, ex);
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
        // Errors are echoed to standard output as well as stored in the status fields.
        System.out.println(this.descripcion);
    }

    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Copies the select's own non-zero code, message and description without changing them.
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
