/*
 * Computes a base payment as a looked-up percentage times an amount. The constructor copies the
 * connection, segment, amount and months from nodoDatos, procesarTotalBasePago does the
 * calculation, and getTotalBasePago returns the stored result. The percentage query is tried first
 * through construirSegmento and, when it yields -7.00, again through construirSegmentoMayor. If
 * both yield -7.00, an error is recorded and the percentage is 0.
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

public class TotalBaseDePago {

    private Connection conn;
    private ResultSet rs_ventaNueva;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private double resultado;
    private String ejecutivo;
    private String segmento;
    private double monto;
    private int meses;

    public TotalBaseDePago(nodoDatos Datos) {
        this.conn = Datos.getConnection();
        this.cons = new ConsSelect();
        this.segmento = Datos.getSegmento();
        this.monto = Datos.getMonto();
        this.meses = Datos.getMeses();
    }

    /**
     * Returns 0 until procesarTotalBasePago has run.
     */
    public double getTotalBasePago() {
        return resultado;
    }

    /**
     * For example, a percentage of 0.04 and an amount of 2000 give 80. When the lookup fails, the
     * percentage is 0 and so is the result.
     */
    public void procesarTotalBasePago() {
        double porcentaje = getPorcentaje(segmento, meses);
        double basepago = porcentaje * monto;
        this.resultado = basepago;
    }

// OPERACIONES
    private double getPorcentaje(String segmento, int meses) {
        if (restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();

                double resultado = objVT.viewTableObjSetSeg(conn, cons.construirSegmento(segmento, meses));
                if (resultado != -7.00) {
                    return resultado;
                }

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);

                return 0.00;
            }
            return getPorcentajeMayor(segmento, meses);
        }
        return 0;

    }

    /**
     * Records the no-data error only when nothing else is pending, so an earlier SQLException
     * message is kept.
     */
    private double getPorcentajeMayor(String segmento, int meses) {
        if (restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();

                double resultado = objVT.viewTableObjSetSeg(conn, cons.construirSegmentoMayor(segmento, meses));
                if (resultado != -7.00) {
                    return resultado;
                }

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
            }
            validarDatosVacios("No se encontraron datos de porcentaje para el segmento y plazo");

        }
        return 0;

    }

    /**
     * Unlike the other classes' setError, this one stores the error without printing it.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
    }

    // VALIDACIONES
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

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

    //GETTERS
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
