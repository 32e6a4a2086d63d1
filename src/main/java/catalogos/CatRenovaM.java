/*
 * Fetches a page of rows from the query built by ConsSelect.construirPaginadoRM, passing a
 * currency factor and an inverse factor, and returns them as JSON objects. The constructor stores
 * the period, idf, idi, mn and Format and calls procesar. procesar sets both factors from one rate
 * lookup, then runs the query only if no error has been recorded. A failed rate fallback sets the
 * error code, which stops the query, and getters expose the outcome. Errors are also printed to
 * standard output.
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
import utils.TasaDeCambio;

public class CatRenovaM {

    private Connection connection;
    private int periodo;
    private ResultSet rs_result;

    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;

    private ArrayList<JSONObject> jsonArray;

    /**
     * Passed unchanged to construirPaginadoRM together with periodo.
     */
    private long idf, idi;
    private String mn;
    /**
     * Rate-based factor. It is 1.0 for "US", and for other codes it stays 0.0.
     */
    private double factor;
    private String Format;
    /**
     * Paired with factor, so that for "US" or "Q" one of the two is 1.0 and the other is the rate.
     */
    private double inverso;

    /**
     * All fields are set before procesar, because the factor step reads mn and Format.
     */
    public CatRenovaM(Connection conn, int periodo, long p_idf, long p_idi, String mn, String Format) {
        this.connection = conn;
        this.periodo = periodo;
        cons = new ConsSelect();
        this.idf = p_idf;
        this.idi = p_idi;
        this.mn = mn;
        this.Format = Format;
        procesar();
    }

    public void procesar() {
        // Both factors must be ready before getData, which passes them into the SQL builder.
        obtenerFactor();
        getData();

    }

    private void obtenerFactor() {

        // Example with a rate of 7.5: for "US", factor is 1.0 and inverso is 7.5; for "Q", factor
        // is 7.5 and inverso is 1.0. A null mn throws NullPointerException from the constructor.
        if (mn.compareToIgnoreCase("US") == 0) {
            factor = 1.0d;
            inverso = this.obtenerTasa();
        } else if (mn.compareToIgnoreCase("Q") == 0) {
            this.factor = obtenerTasa();
            inverso = 1.0d;
        }
    }

    /**
     * A rate of 0.0 from TasaDeCambio is treated as missing, and TASADEFAULT is parsed instead.
     */
    private double obtenerTasa() {
        TasaDeCambio ts = new TasaDeCambio(connection);
        double tasa = ts.getValor(this.Format);
        // Errors in this fallback are recorded as the result error, so the query is not run.
        if (tasa == 0.0) {
            try {
                // si no se encuentra tasa definida para el periodo, se usa la tasa por defecto de la configuracion
                Configuracion conf = new Configuracion(connection);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);

            } catch (Exception e) {
                setError(1, "ERROR", e.toString());
            }

        }
        // Still 0.0 if the fallback failed, in which case the error code is already set.
        return tasa;
    }

    private void getData() {

        // Does nothing when the rate step already recorded an error.
        if (restultCode == 0) {
            try {
                ResultadoSelect result = conn.viewTable(connection, ConsSelect.construirPaginadoRM(idf, idi, periodo, factor,inverso));
                rs_result = validarDatos(result);

                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                } else {
                    // Prints the description from a failed ResultadoSelect.
                    System.out.println(descripcion);
                }

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatRenovaM.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatRenovaM.class.getName()).log(Level.SEVERE, null, ex);
                
            }

        }

    }

    /**
     * Null unless both the rate step and the query succeeded.
     */
    public List<JSONObject> getResulSet() {
        return jsonArray;
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    /**
     * Prints the description as well as storing it.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(descripcion);
    }

    private void validarDatosVacios(String mensaje) {

        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the ResultSet for code 0. For any other code, it copies the code, message and
     * description and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        ResultSet resulSet;

        if (result.getRestultCode() == 0) {
            resulSet = result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            resulSet = null;

        }

        return resulSet;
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
