/*
 * Builds the final report for one period. For each CODIGO_TP returned by a select on a second
 * connection, an objReporteFinal computes the figures, the seller's names are looked up, and one
 * report row is inserted through conn. procesar opens both connections and runs the period update
 * before processing, so a failure there skips the whole loop. It then marks the file identified by
 * archi and closes the connections. Errors land in restultCode, mensaje and descripcion, which the
 * getters expose.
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

import utils.ConsInsert;
import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.validaciones;

public class reporteFinal {

    private Connection conn;
    private Connection conn2;
    private int periodo;
    private ResultSet rs_data;
    private ResultSet rs_data_t;
    private ResultSet rs_data_v;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;

    private String user;
    private long archi = 0;

    private String estadoOrden = "";
    private String estadoInstalacion = "";
    private String comentario = "";
    private String primeraFactura = "";
    private String NoFactura = "";
    private String AnexoPadre = "";
    private String pagoMensualidad = "";
    private int periodoAnt;
    private int mes;
    private int anio;
    private double factor;
    private String Format;

    /**
     * mes and anio go through Integer.parseInt, so "03" becomes 3 and a non-numeric value throws
     * NumberFormatException from the constructor.
     */
    public reporteFinal(int periodo, String p_user, long p_archi, String mes, String anio, String format) {
        this.periodo = periodo;
        cons = new ConsSelect();
        user = p_user;
        archi = p_archi;
        this.mes = Integer.parseInt(mes);
        this.anio = Integer.parseInt(anio);
        Format = format;

    }

    /**
     * ActualizaEstadoArchivo runs whatever value restultCode holds.
     */
    public void procesar() {

        conn conexion = new conn();
        conn conexion2 = new conn();
        this.conn = conexion.getConn();
        this.conn2 = conexion2.getConn();
        actualizaAnteriores();
        procesarData();

        Operaciones conf = new Operaciones(conn);
        conf.ActualizaEstadoArchivo(archi);
        conexion.ConnectionClose();
        conexion2.ConnectionClose();

    }

    /**
     * Runs the RF update for the period; a failure sets restultCode to 1, which makes procesarData
     * skip all rows.
     */
    public void actualizaAnteriores() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaRF(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {

            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }

    /**
     * Runs the PPVN insert for the period on conn, which procesar assigns; procesar itself does
     * not call this method.
     */
    public void getData() {
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_PPVN(periodo, conn);
        PreparedStatement stmt = ventas.getRs();

        try {

            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    private void procesarData() {

        if (restultCode == 0) {

            try {

                viewTableObj objVT = new viewTableObj();
                // Rows are read on conn2 while each report computation and insert uses conn.
                ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirRF(periodo + ""));
                rs_data = validarDatos(result);

                // validarDatos returns null and sets restultCode when the select fails, so this
                // guard keeps the loop off a null result set.
                if (restultCode == 0) {

                    String Mensaje = "SYS:";
                    while (rs_data.next()) {

                        String CODIGO_TP = validaciones.validarString(rs_data.getString("CODIGO_TP"));
                        // A fresh objReporteFinal is built on conn for each code, and
                        // ProcesarTodos is called before ProcesarTotalYBono.
                        objReporteFinal ReporteFinal = new objReporteFinal(conn, periodo);
                        ReporteFinal.ProcesarTodos(CODIGO_TP);
                        ReporteFinal.ProcesarTotalYBono();

                        // The three names default to a single space and are replaced only when the
                        // lookup returned a node whose estado is non-zero; a null from a failed
                        // lookup keeps the defaults.
                        String VE = " ";
                        String CO = " ";
                        String GE = " ";
                        nodoDatosVendedor Datos = obtenerDatos(CODIGO_TP, periodo);
                        if (Datos != null && Datos.estado != 0) {
                            VE = Datos.VE;
                            CO = Datos.CO;
                            GE = Datos.GE;
                        }

                        // Each figure is passed twice, plain and with the _Q suffix, along with
                        // the period and the comment; an insert failure records the error and the
                        // loop continues.
                        ResultadoPrepararInsert PrepIns = ConsInsert.construirRepF(CODIGO_TP,VE, CO, GE, ReporteFinal.getSumaVenta(),
                                ReporteFinal.getRenofaF(), ReporteFinal.getClawback(), ReporteFinal.getCargaDescuento(),
                                ReporteFinal.getPendienteMesesVN(), ReporteFinal.getPendienteMesesRF(), ReporteFinal.getAjuste(),
                                ReporteFinal.getComercial(), ReporteFinal.getSoporte(), ReporteFinal.getTOTAL(), periodo,
                                ReporteFinal.getComentario(), ReporteFinal.getBONO(), ReporteFinal.getINGRESOS(), ReporteFinal.getEGRESOS(), ReporteFinal.getTASA(),
                                ReporteFinal.getSumaVenta_Q(), ReporteFinal.getRenofaF_Q(), ReporteFinal.getClawback_Q(), ReporteFinal.getCargaDescuento_Q(),
                                ReporteFinal.getPendienteMesesVN_Q(), ReporteFinal.getPendienteMesesRF_Q(), ReporteFinal.getAjuste_Q(), ReporteFinal.getComercial_Q(),
                                ReporteFinal.getSoporte_Q(), ReporteFinal.getTOTAL_Q(), ReporteFinal.getBONO_Q(), ReporteFinal.getINGRESOS_Q(), ReporteFinal.getEGRESOS_Q(),
                                conn);

                        PreparedStatement stmt = PrepIns.getRs();

                        try {

                            stmt.execute();

                            stmt.close();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                        }
                    }

                }

                objVT.closeRs();
                objVT.closeStmt();

            } catch (SQLException ex) {
                setError(1, "ERROR3:", ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

    }

    /**
     * Trims the code before building the query; a SQLException is logged and turned into null,
     * which procesarData treats as a missing seller.
     */
    private nodoDatosVendedor obtenerDatos(String CODIGO_TP, int periodo) {
        viewTableObj objVT = new viewTableObj();

        try {
            nodoDatosVendedor infoFact = objVT.viewTableDatosVendedor(conn, ConsSelect.construirNombre(CODIGO_TP.trim(), periodo));

            return infoFact;

        } catch (SQLException ex) {
            Logger.getLogger(pprf.class
                    .getName()).log(Level.SEVERE, null, ex);
            return null;
        }

    }

    private void limpiarDatosResult() {

        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";

    }

    /**
     * Each call overwrites the previous error, so only the last one is reported; the description
     * is also printed to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {

        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);

    }

    /**
     * Records the message only while no error is recorded, so an earlier error is kept.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }

    }

    /**
     * Returns the result set when the select succeeded; otherwise copies its code, message and
     * description into the result fields and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {

        if (result.getRestultCode() == 0) {
            return result.getRs();
        }

        restultCode = result.getRestultCode();
        mensaje = result.getMensaje();
        descripcion = result.getDescripcion();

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
