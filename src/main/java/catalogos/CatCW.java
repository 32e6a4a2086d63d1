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

/**
 * <p>
 * Clase que implementa el método para obtener el catálogo de CW necesario.</p>
 */
public class CatCW {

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
    private double factor;
    private String Format;

    /**
     * The data is fetched during construction. mn must not be null, because obtenerFactor calls
     * compareToIgnoreCase on it.
     */
    public CatCW(Connection conn, int periodo, long p_idf, long p_idi, String mn, String Format) {
        this.conn_2 = conn;
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.idf = p_idf;
        this.idi = p_idi;
        this.mn = mn;
        this.Format = Format;
        procesar();
    }

    public void procesar() {
        // This must run before getData, because the query is built with factor.
        obtenerFactor();
        getData();
    }

    //Factor de conversion segun la moneda solicitada
    private void obtenerFactor() {
        // "US" gives factor 1 and "Q" gives the exchange rate, with case ignored. Any other code
        // leaves factor at its default of 0.
        if (this.mn.compareToIgnoreCase("US") == 0) {
            this.factor = 1;
        } else if (this.mn.compareToIgnoreCase("Q") == 0) {
            this.factor = obtenerTasa();
        }
    }

    //Tasa de cambio del formato, o la configurada por defecto
    private double obtenerTasa() {
        TasaDeCambio ts = new TasaDeCambio(this.conn_2);
        // A rate of 0 means none was found for this Format, so the configured default is tried
        // next.
        double tasa = ts.getValor(this.Format);

        if (tasa == 0) {
            try {
                Configuracion conf = new Configuracion(this.conn_2);
                // Any failure reading or parsing TASADEFAULT is recorded as an error, so getData
                // skips the query. There is no fallback to 1 here.
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            } catch (Exception e) {
                setError(1, "ERROR", e.toString());
            }
        }
        return tasa;
    }

    //Obtener datos del query
    private void getData() {

        if (this.restultCode == 0) {
            try {
                // idf and idi bound the page, and factor goes into the query unchanged.
                ResultadoSelect result = conn.viewTable(this.conn_2, ConsSelect.construirPaginadoCW(idf, idi, periodo, factor));
                this.rs_result = validarDatos(result);
                if (this.restultCode == 0) {
                    this.jsonArray = Convertor.getFormattedResult(this.rs_result);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatCW.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatCW.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    // retornar los datos de la consulta si no hubo error
    public List<JSONObject> getResulSet() {
        // This is null when the query failed or threw before conversion.
        return this.jsonArray;
    }

    //Limprar datos del resultado
    private void limpiarDatosResult() {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }

    //Asigar un error 
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(this.descripcion);
    }

    //Validar que no hubo error al consultar los datos
    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    // Validar datos de result y obtener el restulset
    private ResultSet validarDatos(ResultadoSelect result) {
        // A nonzero code is copied along with its message and description, and null is returned in
        // place of rows.
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
        }
        return null;
    }

    //retornar codigo del error
    public int getResultCode() {
        return this.restultCode;
    }

    //retornar mensaje, para el usuario  
    public String getMensaje() {
        return this.mensaje;
    }

    //retornar descripcion del error 
    public String getDescripcion() {
        return this.descripcion;
    }

}
