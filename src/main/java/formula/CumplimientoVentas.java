/*
 * Computes a sales-fulfilment ratio for one executive code and period. The ratio is the
 * executive's summed monthly quota for the period, minus a discount total and plus an insured
 * total (both taken from the previous month), divided by the META value of the executive's
 * indicator row. procesarCumplimientoVenta drives the work and calls three private sum queries,
 * each of which opens and closes its own viewTableObj on the shared Connection. Any query error is
 * recorded in the shared restultCode, mensaje and descripcion fields, and each step checks
 * restultCode first, so the first error stops further queries and is the one reported. Callers run
 * procesarCumplimientoVenta, then check getResultCode before trusting getCumplimientoVentas.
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

public class CumplimientoVentas {

    private Connection conn;
    private String periodo;
    private ResultSet rs_ventaNueva;
    //Mensajes
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String comparacion;
    //salida del metodo
    private double resultado;
    private String ejecutivo;
    /**
     * Previous month as yyyymm, built once in the constructor by getPeriodo; getDescuento and
     * getAsegurado query with this value instead of periodo.
     */
    private int periodoAnt = 0;
    private String CODIGO_TP = "";

    public CumplimientoVentas(nodoDatos Datos) {
        this.conn = Datos.getConnection();
        this.periodo = Datos.getperiodo();
        cons = new ConsSelect();
        comparacion = Datos.getcomparacion();
        periodoAnt = getPeriodo(Datos.getMes(), Datos.getAnio());
        CODIGO_TP = Datos.getCODIGO_TP();
    }

    /**
     * Returns the month before mes/anio packed as anio*100+mes, rolling January back to December
     * of the prior year: mes 1, anio 10 gives 9*100+12 = 912, while mes 5, anio 10 gives 1004; mes
     * outside 1–12 is not checked, and mes 0 would give anio*100-1.
     */
    private int getPeriodo(int mes, int anio) {
        if (mes == 1) {
            mes = 12;
            anio = anio - 1;
        } else {
            mes = mes - 1;
        }
        anio = anio * 100;
        return anio + mes;
    }

    public double getCumplimientoVentas() {
        return resultado;
    }

    /**
     * Does nothing once restultCode is non-zero. For each indicator row the ratio is recomputed
     * from scratch, so with several rows the last one wins, and estado only records that at least
     * one row was read.
     */
    public void procesarCumplimientoVenta() {
        int estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                try {
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirIndicadores((CODIGO_TP.trim()), periodo));
                // validarDatos returns null on failure, but it also sets restultCode, so the loop
                // below never dereferences the null.
                ResultSet rs_metaKPi = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_metaKPi.next()) {
                        double res = validaciones.validarDouble(rs_metaKPi.getString("META"));
                        // The order is quota minus discount plus insured: quota 1000, discount 200
                        // and insured 50 give 850, and with META 1700 resultado becomes 0.5. A
                        // failing helper returns 0 and sets restultCode, so later helpers also
                        // return 0 and a ratio is still stored, but getResultCode reports the
                        // error.
                        double sumaCuotas = getCuotaMensual(CODIGO_TP.trim(), periodo);
                        sumaCuotas = sumaCuotas - getDescuento();
                        sumaCuotas = sumaCuotas + getAsegurado();
                        resultado = getCumplimientoVenta(sumaCuotas, res);
                        estado = 1;
                    }
                }
                } finally {
                    objVT.closeRs();
                    objVT.closeStmt();
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CumplimientoVentas.class.getName()).log(Level.SEVERE, null, ex);
            }
            // validarDatosVacios only writes when no error is recorded yet, so an SQL or query
            // error survives instead of being replaced by the not-found message.
            if (estado == 0) {
                validarDatosVacios("No se encontr\u00f3 indicador para el ejecutivo");
            }
        }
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
     * Returns the ResultSet when the select succeeded; otherwise it copies the select's code,
     * message and description into this object's fields and returns null.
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

    /**
     * Reads SUM_VENTA from the first row of the sum query for the given code and period, clamping
     * negatives to 0. It returns 0 when no row exists, when the query fails, or when an error was
     * already recorded.
     */
    private double getCuotaMensual(String ejecutivo, String periodo) {
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                try {
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirSumatoria(ejecutivo, periodo));
                ResultSet rs_sumatoria = validarDatos(resultTable);
                if (restultCode == 0) {
                    if (rs_sumatoria.next()) {
                        double SUM_VENTA = validaciones.validarDouble(rs_sumatoria.getString("SUM_VENTA"));
                        if (SUM_VENTA < 0) {
                            SUM_VENTA = 0;
                        }
                        return SUM_VENTA;
                    }
                }
                } finally {
                    objVT.closeRs();
                    objVT.closeStmt();
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Same pattern as getCuotaMensual, but it uses the discount query with periodoAnt and the
     * untrimmed CODIGO_TP. A negative sum is clamped to 0, so it can never add to the total.
     */
    private double getDescuento() {
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                try {
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirSumatoriaDes(CODIGO_TP, ((periodoAnt) + "")));
                ResultSet rs_sumatoria = validarDatos(resultTable);
                if (restultCode == 0) {
                    if (rs_sumatoria.next()) {
                        double SUM_VENTA = validaciones.validarDouble(rs_sumatoria.getString("SUM_VENTA"));
                        if (SUM_VENTA < 0) {
                            SUM_VENTA = 0;
                        }
                        return SUM_VENTA;
                    }
                }
                } finally {
                    objVT.closeRs();
                    objVT.closeStmt();
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Same pattern with the insured-sum query for periodoAnt and the untrimmed CODIGO_TP; a
     * negative sum becomes 0 before it is added.
     */
    private double getAsegurado() {
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                try {
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirSumatoriaAseg(CODIGO_TP, ((periodoAnt) + "")));
                ResultSet rs_sumatoria = validarDatos(resultTable);
                if (restultCode == 0) {
                    if (rs_sumatoria.next()) {
                        double SUM_VENTA = validaciones.validarDouble(rs_sumatoria.getString("SUM_VENTA"));
                        if (SUM_VENTA < 0) {
                            SUM_VENTA = 0;
                        }
                        return SUM_VENTA;
                    }
                }
                } finally {
                    objVT.closeRs();
                    objVT.closeStmt();
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
                return 0;
            }
        }
        return 0;
    }

    /**
     * This is double division, so a META of 0 yields Infinity (or NaN when the sum is also 0)
     * instead of throwing.
     */
    private double getCumplimientoVenta(double sumaCuotas, double metaVenta) {
        return sumaCuotas / metaVenta;
    }
}
