/*
 * Runs the PAGO_RENOVF paged query through conn.viewTable and returns its rows as JSON objects,
 * scaled by a factor taken from the mn code. Construction calls procesar straight away:
 * obtenerFactor resolves the factor, looking up a rate for Q, and then getData builds the query
 * from idf, idi, periodo and that factor. Any failure in the rate fallback, the query wrapper or
 * row conversion is stored in restultCode, mensaje and descripcion rather than thrown. A failed
 * rate lookup stops the query from running.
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

public class CatPagoRenovF {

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
    private String mn;
    /**
     * 1 for US, the looked-up rate for Q, and the default 0.0 for any other mn code.
     */
    private double factor;
    private String Format;

    public CatPagoRenovF(Connection conn, int periodo, long p_idf, long p_idi, String mn, String Format) {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";

        this.conn_2 = conn;
        this.periodo = periodo;
        cons = new ConsSelect();

        this.idf = p_idf;
        this.idi = p_idi;
        this.mn = mn;
        this.Format = Format;

        procesar();
    }

    public void procesar() {
        obtenerFactor();
        getData();
    }

    /**
     * Compared case-insensitively; mn must be non-null, or the constructor throws a
     * NullPointerException here.
     */
    private void obtenerFactor() {
        if (mn.compareToIgnoreCase("US") == 0) {
            this.factor = 1;
        } else if (mn.compareToIgnoreCase("Q") == 0) {
            factor = obtenerTasa();
        }
    }

    /**
     * A rate of 0 falls back to TASADEFAULT; for example, " 7.5 " trims and parses to 7.5. Any
     * exception in that fallback is recorded as an error and 0 is returned.
     */
    private double obtenerTasa() {
        double tasa = 0;
        TasaDeCambio ts = new TasaDeCambio(conn_2);
        tasa = ts.getValor(Format);
        if (tasa == 0) {
            try {
                Configuracion conf = new Configuracion(conn_2);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            } catch (Exception e) {
                setError(1, "ERROR", e.toString());
                // Also logs the full stack trace at SEVERE, while setError only prints the
                // exception text.
                Logger.getLogger(CatPagoRenovF.class.getName()).log(Level.SEVERE, null, e);
            }
        }
        return tasa;
    }

    private void getData() {
        ResultadoSelect result;
        // An error from obtenerTasa is already in restultCode here, so the query is skipped and
        // jsonArray stays null.
        if (restultCode == 0) {

            try {
                result = conn.viewTable(conn_2, ConsSelect.construirPaginadoPAGO_RENOVF(idf, idi, periodo, factor));
                this.rs_result = validarDatos(result);

                if (this.restultCode == 0) {
                    this.jsonArray = Convertor.getFormattedResult(rs_result);
                } else {
                    // The wrapper's description is printed here; the exception paths print through
                    // setError instead.
                    System.out.println(descripcion);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatPagoRenovF.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatPagoRenovF.class.getName()).log(Level.SEVERE, null, ex);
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
     * Each exception path stores code 1 through here and echoes the description to standard
     * output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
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
     * Returns the wrapper's ResultSet on code 0. Otherwise it copies the wrapper's code, message
     * and description so the getters report the database layer's error, and returns null.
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
