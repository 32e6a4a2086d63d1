/*
 * Computes a payout for each row returned by the construirCoordinadores query for a period and
 * writes it back one row at a time, then calls Operaciones.ActualizaEstadoArchivo with archi.
 * procesar opens two connections through conn, reads with conn2 and writes with conn, runs
 * getData, and then closes both. getData caps the TOTAL_VENTAS / META ratio by the TOPEPORCENTAJE
 * setting, rounds it, and multiplies it into BONO_AUT plus a KPI share. A sticky error code guards
 * most lookups; limpiarDatosResult clears it.
 */
package formula;

import db.conn;
import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.nodoVentaKpi;
import utils.validaciones;

public class Coordinadores {

    /**
     * This is the write connection; getData replaces it every 500 rows, and procesar closes
     * whichever one is current at the end.
     */
    private Connection conn;
    /**
     * This is the read connection, used for the row query and the Configuracion lookups, and it
     * stays open for the whole run.
     */
    private Connection conn2;
    private int periodo;
    private ResultSet rs_data;
    /**
     * 0 means no error; getData and the lookup helpers skip their work while it is non-zero, until
     * limpiarDatosResult resets it.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    private long archi = 0;

    public Coordinadores(int periodo, String p_user, long p_archi) {
        this.periodo = periodo;
        cons = new ConsSelect();
        this.user = p_user;
        this.archi = p_archi;
    }

    /**
     * Order matters: both connections must be open before getData runs, and the archi update then
     * runs on whichever write connection getData left in place.
     */
    public void procesar()
            throws SQLException {
        conn conexion = new conn();
        conn conexion2 = new conn();
        conn = conexion.getConn();
        conn2 = conexion2.getConn();
        getData();
        Operaciones conf = new Operaciones(conn);
        conf.ActualizaEstadoArchivo(this.archi);
        conn.close();
        conn2.close();
        conexion.ConnectionClose();
        conexion2.ConnectionClose();
    }

    private void getData() {
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirCoordinadores(this.periodo + ""));
                rs_data = validarDatos(result);

                if (restultCode == 0) {
                    // The write connection is closed and reopened each time count reaches a
                    // multiple of 500, for example after rows 500 and 1000.
                    int batchSize = 500;
                    int count = 0;
                    String Mensaje = "SYS:";
                    Configuracion conf = new Configuracion(conn2);
                    
                    // TP stays 0 when the setting is missing or not numeric, because parse errors
                    // are swallowed, and 0 means no cap is applied.
                    double TP=0;
                    try{
                        TP=Double.parseDouble(conf.getValor("TOPEPORCENTAJE"));
                    }catch(Exception e){}

                    // A failed update sets the error code but does not stop this loop, which
                    // checks restultCode only before it starts.
                    while (rs_data.next()) {
                        long ID = validaciones.validarLong(rs_data.getString("ID"));
                        double TOTAL_VENTAS = validaciones.validarDouble(rs_data.getString("TOTAL_VENTAS"));
                        double META = validaciones.validarDouble(rs_data.getString("META"));
                        double BONO_AUT = validaciones.validarDouble(rs_data.getString("BONO_AUT"));
                        double KPI = validaciones.validarDouble(rs_data.getString("KPI"));
                        
                        double cumplimiento = 0;
                                
                         // Double division does not throw, so a META of 0 gives Infinity or NaN
                         // rather than reaching the catch.
                         try{
                            cumplimiento = TOTAL_VENTAS / META;
                         }catch(Exception e){}
                        
                        // Compliance is capped at TP only when TP is positive; for example, 1200 /
                        // 1000 = 1.2 with TP 1.1 becomes 1.1.
                        if(TP>0)
                            if(cumplimiento>TP) cumplimiento=TP;
                        
                        // Math.round on hundredths rounds to two decimals; for example, 0.8567
                        // becomes 0.86.
                        cumplimiento = Math.round(cumplimiento * 100) / 100.0;
                        // Worked through: BONO_AUT 500 with compliance 1.1 gives totalBono 550, a
                        // KPI of 0.1 adds bonoKpi 55, and TotalPagar is 605.0.
                        double totalBono = BONO_AUT * cumplimiento;
                        double bonoKpi = totalBono*KPI;
                        double TotalPagar = totalBono + bonoKpi;
                        TotalPagar = Math.round(TotalPagar * 100) / 100.0;

                        // totalBono and bonoKpi are passed unrounded; only cumplimiento and
                        // TotalPagar were rounded above.
                        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirCoordinadorR(conn,cumplimiento,totalBono,bonoKpi,TotalPagar,ID);

                        PreparedStatement stmt = PrepIns.getRs();
                        try {
                            stmt.execute();
                            stmt.close();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                        }
                        count++;
                        // Reabre la conexión de escritura cada batchSize registros
                        if (count % batchSize == 0) {
                            conn.close();
                            conn conexion = new conn();
                            conn = conexion.getConn();
                        }
                    }
                }

                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                // The label ERROR3: differs from ERROR, so setError does not print here; the
                // Logger records the exception instead.
                setError(1, "ERROR3:", ex.toString());
                Logger.getLogger(Coordinadores.class.getName()).log(Level.SEVERE, null, ex);
            }
        }


    }

    /**
     * Returns VIGENTE only when mesesPend is strictly greater than TC; equal counts give VENCIDO,
     * for example TC 12 and mesesPend 12.
     */
    private String obtenerStatusContrato(int TC, int mesesPend) {
        if (mesesPend > TC) {
            return "VIGENTE";
        }
        return "VENCIDO";
    }

    private double obtenerMontoRenovacion(double upgrade, double MontoMensual) {
        return MontoMensual - upgrade;
    }

    /**
     * Reads COMPARACIONUPGRADE through a new Configuracion on conn2, trims both strings for the
     * anexo query, and returns 0 when that query throws.
     */
    private double obtenerUpgrade(String ANEXO) {
        Configuracion conf = new Configuracion(conn2);
        String valorCoparacion = conf.getValor("COMPARACIONUPGRADE");
        viewTableObj objVT = new viewTableObj();
        try {
            return objVT.viewTableObjSetAnexo(conn2, ConsSelect.construirSelectAnexo(ANEXO.trim(), valorCoparacion.trim()));
        } catch (SQLException ex) {
            Logger.getLogger(Coordinadores.class.getName()).log(Level.SEVERE, null, ex);
            return 0;
        }
    }

    /**
     * Prints the pending error description, then clears the error state so the guarded helpers run
     * again; the argument is not read.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode != 0) {
            System.out.println(this.descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;

        // Only the label ERROR, in any letter case, is printed; ERROR2 and ERROR3: are stored
        // without printing.
        if (mensaje.compareToIgnoreCase("ERROR") == 0) {
            System.out.println(Descripcion);
        }
    }

    /**
     * Multiplies the looked-up segment percentage by the amount; for example, 0.05 and 2000 give
     * 100.
     */
    private double getTotalBasePago(String segmento, double monto, int meses) {
        double basepago = getPorcentaje(segmento, meses) * monto;
        return basepago;

    }

    /**
     * Returns 0 when an error is already pending or the segment query throws, and it reads through
     * conn, not conn2.
     */
    private double getPorcentaje(String segmento, int meses) {
        if (restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();
                double resultado = objVT.viewTableObjSetSeg(conn, ConsSelect.construirSegmento(segmento, meses));
                return resultado;

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Coordinadores.class.getName()).log(Level.SEVERE, null, ex);
                validarDatosVacios2("No se encontraron datos de porcentaje para el segmento y plazo");
            }
        }
        return 0;
    }

    private void validarDatosVacios2(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR2", mensaje);
        }
    }

    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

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

    /**
     * Returns SUM_VENTA from the first row of the construirSumatoria query, or 0 when there is no
     * row or an error is pending.
     */
    private double getCuotaMensual(String ejecutivo, String periodo) {
        if (restultCode == 0) {
            try {

                ResultSet rs_sumatoria;

                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn,
                        ConsSelect.construirSumatoria(ejecutivo, periodo));
                rs_sumatoria = validarDatos(resultTable);

                if (restultCode == 0) {
                    if (rs_sumatoria.next()) {
                        double SUM_VENTA = validaciones.validarDouble(rs_sumatoria.getString("SUM_VENTA"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        return SUM_VENTA;
                    }
                }

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Coordinadores.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        return 0;
    }

    /**
     * Falls back to nodoVentaKpi(0, 0) and records an empty-data error when no row came back; KPI
     * is read as an int.
     */
    private nodoVentaKpi getMetaVenta_Kpi(String ejecutivo, String periodo) {
        if (restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn,
                        ConsSelect.construirIndicadores(ejecutivo, periodo));
                ResultSet rs_metaKPi = validarDatos(resultTable);

                if (restultCode == 0) {
                    if (rs_metaKPi.next()) {
                        double META = validaciones.validarDouble(rs_metaKPi.getString("META"));
                        int KPI = validaciones.validarInt(rs_metaKPi.getString("KPI"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        nodoVentaKpi node = new nodoVentaKpi(KPI, META);
                        return node;
                    }
                }

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Coordinadores.class.getName()).log(Level.SEVERE, null, ex);
            }
            validarDatosVacios("No se encontró indicador para el ejecutivo");
        }

        return new nodoVentaKpi(0, 0);
    }

    /**
     * Gives the percentage of target; for example, 800 against a meta of 1000 gives 80.
     */
    private double getCumplimientoVenta(double sumaCuotas, double metaVenta) {
        return (sumaCuotas / metaVenta) * 100;
    }

    /**
     * Averages the sales percentage with the KPI and scales the result to a fraction: 80 and 90
     * average to 85, returned as 0.85. The meta lookup runs first, so when it fails the cuota
     * lookup is skipped and returns 0.
     */
    private double getFactorDeCumplimiento(String ejecutivo, String periodo) {
        double promedio;
        nodoVentaKpi ventaKpi = getMetaVenta_Kpi(ejecutivo, periodo);
        double sumaCuotas = getCuotaMensual(ejecutivo, periodo);
        double cumplimientoVenta = getCumplimientoVenta(sumaCuotas, ventaKpi.getMeta());
        promedio = promedio(cumplimientoVenta, ventaKpi.getKPI());
        return promedio / 100;
    }

    private double promedio(double factor1, double factor2) {
        return (factor1 + factor2) / 2;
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
