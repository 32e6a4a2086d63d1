/*
 * Loads a multiplier factor for one executive code. The indicator query is chosen from the
 * executive's segment, FACTOR_MULTIPLICADOR is read from its rows, and the value is kept in
 * resultado. procesarFactorMultiplicador is the entry point; query failures and empty results are
 * recorded in restultCode, mensaje and descripcion, which callers read through the getters before
 * using getFactorMultiplicador.
 */
package formula;

import db.viewTableObj;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ResultadoSelect;
import utils.validaciones;

public class FactorMultiplicador {

    private Connection conn;
    private String periodo;
    private ResultSet rs_ventaNueva;
    //Mensajes
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    /**
     * Must be non-null, because procesarFactorMultiplicador calls trim on it before choosing a
     * query.
     */
    private String segmento;
    //salida del metodo
    private double resultado;
    private String codigotp;

    public FactorMultiplicador(nodoDatos Datos) {
        this.conn = Datos.getConnection();
        this.periodo = Datos.getperiodo();
        cons = new ConsSelect();
        codigotp = Datos.getCODIGO_TP();
        segmento = Datos.getSegmento();
    }

    /**
     * Stays 0.0 when no row was read or the query failed, so check getResultCode first.
     */
    public double getFactorMultiplicador() {
        return resultado;
    }

    /**
     * Skips all work once restultCode is non-zero. Each row overwrites resultado, so with several
     * rows the last one wins, and estado only records that at least one row was seen.
     */
    public void procesarFactorMultiplicador(){
        int estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable;
                // The segments canales, canales2, canales3 and canales4, compared trimmed and
                // ignoring case, all use construirIndicadores2 with the code alone and no periodo.
                // Any other segment falls through to construirIndicadores with both code and
                // periodo.
                if (segmento.trim().equalsIgnoreCase("canales")) {
                    resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirIndicadores2((codigotp )));
                } else if (segmento.trim().equalsIgnoreCase("canales2")) {
                    resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirIndicadores2((codigotp )));
                } else if (segmento.trim().equalsIgnoreCase("canales3")) {
                    resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirIndicadores2((codigotp )));
                } else if (segmento.trim().equalsIgnoreCase("canales4")) {
                    resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirIndicadores2((codigotp )));
                } else {
                    resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirIndicadores((codigotp), periodo));
                }
                // On a failed select this returns null but sets restultCode, so the guarded loop
                // below never reads from it.
                ResultSet rs_metaKPi = validarDatos(resultTable);
                try {
                    if (restultCode == 0) {
                        while (rs_metaKPi.next()) {
                            resultado = validaciones.validarDouble(rs_metaKPi.getString("FACTOR_MULTIPLICADOR"));
                            estado = 1;
                        }
                    }
                } finally {
                    // The finally block closes the ResultSet and statement even when reading a row
                    // throws SQLException.
                    objVT.closeRs();
                    objVT.closeStmt();
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(FactorMultiplicador.class.getName()).log(Level.SEVERE, null, ex);
            }
            // The not-found error is set only when nothing was recorded earlier, so an SQL or
            // query error keeps its own description.
            if (estado == 0) {
                validarDatosVacios("No se encontr\u00f3 indicador para el ejecutivo");
            }
        }
    }
    
    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode != 0) {
            System.out.println(descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }

    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the ResultSet on success; on failure it copies the select's code, message and
     * description into this object and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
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
