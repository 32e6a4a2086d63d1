/*
 * Fetches rows for a period as JSON through ConsSelect.construirPaginado, with amounts scaled by a
 * currency factor. The constructor stores the connection, period, the ids p_idf and p_idi, mn and
 * Format, then runs procesar. First obtenerFactor picks the factor from mn. Then getData sends
 * idf, idi, periodo and factor to the query builder, runs the query through conn.viewTable and
 * converts the rows with Convertor. Any failure is kept in restultCode, mensaje and descripcion.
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

public class CatVNRow {

    private Connection conn_2;
    private int periodo;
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
     * 1 for "US" and the looked-up rate for "Q". For any other mn it stays at 0.0 and is still
     * sent to the query.
     */
    private double factor;
    private String Format;

   
    public CatVNRow(Connection conn, int periodo, long p_idf, long p_idi, String mn, String Format) {
        conn_2 = conn; //Coneccion Recibida
        this.periodo = periodo;
        cons = new ConsSelect();
        idf = p_idf;
        idi = p_idi;
        this.mn = mn;
        this.Format = Format;
        procesar();
        
    }
    
    

    public void procesar() {
        // The order matters: getData reads factor, and a rate failure recorded by obtenerTasa
        // stops getData from querying.
        obtenerFactor();
        getData();

    }

    private void obtenerFactor() {
        // The comparison ignores case, so "us" and "Us" also give 1. A null mn throws
        // NullPointerException out of the constructor, as no try covers this call.
        if (mn.compareToIgnoreCase("US") == 0) {
            factor = 1;
        } else if (mn.compareToIgnoreCase("Q") == 0) {
            factor = obtenerTasa();
        }

    }

    /**
     * Uses TASADEFAULT when the rate for Format is 0. A failure reading or parsing that setting is
     * recorded as an error, and 0 is returned.
     */
    private double obtenerTasa() {
        TasaDeCambio ts = new TasaDeCambio(conn_2);
        double tasa = ts.getValor(Format);
        if (tasa == 0) {
            try {
                Configuracion conf = new Configuracion(conn_2);
                String valor = conf.getValor("TASADEFAULT").trim();
                // With a rate of 0 and TASADEFAULT stored as " 8.0 ", the trimmed text parses to
                // 8.0, and that becomes the factor.
                tasa = Double.parseDouble(valor);
            } catch (Exception e) {
                setError(1, "ERROR", e.toString());
            }
        }
        return tasa;
    }

    private void getData() {
        if (restultCode == 0) {
            try {
                ResultadoSelect result = conn.viewTable(conn_2, ConsSelect.construirPaginado(idf, idi, periodo, factor));
                rs_result = validarDatos(result);
                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatVNRow.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                // All exceptions become error 1 here, so a result code of 0 means the query and
                // the conversion both completed.
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatVNRow.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    public List<JSONObject> getResulSet(){ 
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
        descripcion = Descripcion;
        // Each recorded error's description is also printed to standard output, besides being kept
        // for getDescripcion.
        System.out.println(descripcion);
    }

    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * On a nonzero code, the select's code and texts replace this object's and null is returned,
     * so getData skips the conversion.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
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
