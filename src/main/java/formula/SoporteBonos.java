/*
 * Computes a support bonus for each row of a period and stores it. procesar opens two connections
 * and runs getData, which reads the period's rows on conn2. For each row it looks up the segment's
 * commission and limit, caps the row's percentage at that limit, passes both values to procesador
 * and writes the result on conn. conn is reopened every 500 rows, errors are kept in restultCode,
 * mensaje and descripcion, and afterwards the status for archi is updated through Operaciones.
 */
package formula;

import api.ApiWFREST;

import db.conn;
import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.math3.util.Precision;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.validaciones;

public class SoporteBonos {

    private Connection conn;
    private Connection conn2;
    private int periodo;
    private ResultSet rs_data;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    private long archi = 0;

    public SoporteBonos(int periodo, String p_user, long p_archi) {
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.user = p_user;
        this.archi = p_archi;
    }

    public void procesar() throws SQLException {

        conn conexion = new conn();
        conn conexion2 = new conn();
        conn = conexion.getConn();
        conn2 = conexion2.getConn();
        getData();
        Operaciones conf = new Operaciones(conn);
        conf.ActualizaEstadoArchivo(archi);
        conn.close();
        conn2.close();
        conexion.ConnectionClose();
        conexion2.ConnectionClose();
    }

    // Duplica las comillas simples para usar el valor dentro de un literal SQL
    private static String escaparLiteral(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * %S upper-cases the escaped segment so it matches UPPER(VN.SEGMENTO). If several rows match,
     * the last one wins; if none match, the result is 0.00. Values are rounded half-up to two
     * decimals, so 12.345 becomes 12.35.
     */
    public double getBonoSegmento(String p_segmento, Connection conexion) throws SQLException {

        double result = 0.00;

        String query_operations = String.format("SELECT VN.COMISION FROM TBCP_SEGMENTO_SOPORTE VN\n"
                + "WHERE UPPER(VN.SEGMENTO)='%S'", escaparLiteral(p_segmento));
        viewTableObj objVT = new viewTableObj();
        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();
        if (resultTable_op != null) {
            try {
                while (rs_resultado_op.next()) {
                    result = Precision.round(rs_resultado_op.getDouble("COMISION"), 2);
                }

            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        objVT.closeRs();
        objVT.closeStmt();
        return result;
    }

    /**
     * Same lookup as getBonoSegmento, but it reads the LIMITE column that caps the row percentage.
     */
    public double getBonoSegmentoLimite(String p_segmento, Connection conexion) throws SQLException {
        double result = 0.00;
        String query_operations = String.format("SELECT VN.LIMITE FROM TBCP_SEGMENTO_SOPORTE VN\n"
                + "WHERE UPPER(VN.SEGMENTO)='%S'", escaparLiteral(p_segmento));

        viewTableObj objVT = new viewTableObj();

        ResultadoSelect resultTable_op = objVT.viewTableObjSet(conexion, query_operations);
        ResultSet rs_resultado_op = resultTable_op.getRs();

        if (resultTable_op != null) {
            try {
                while (rs_resultado_op.next()) {

                    result = Precision.round(rs_resultado_op.getDouble("LIMITE"), 2);
                }

            } catch (SQLException ex) {
                Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        objVT.closeRs();
        objVT.closeStmt();

        return result;
    }

    /**
     * The main row set is read on conn2, which stays open while conn is reopened inside the loop.
     */
    private void getData() {
        if (restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();
                ResultadoSelect result = objVT.viewTableObjSet(conn2, cons.construirSoporteBonos(periodo + ""));
                rs_data = validarDatos(result);

                if (restultCode == 0) {

                    int batchSize = 500;
                    int count = 0;

                    String Mensaje = "SYS:";

                    while (rs_data.next()) {

                        long ID = validaciones.validarLong(rs_data.getString("ID"));
                        double PORCENTAJE = validaciones.validarDouble(rs_data.getString("PORCENTAJE"));
                        String SEGMENTO = validaciones.validarString(rs_data.getString("SEGMENTO"));

                        // Holds the segment's commission from getBonoSegmento, which is passed to
                        // procesador together with the capped percentage.
                        double TC = 0.00;
                        double limite = 0.00;
                        // If either lookup throws, the error is recorded and the row is skipped.
                        try {

                            TC = getBonoSegmento(SEGMENTO, conn2);
                            limite = getBonoSegmentoLimite(SEGMENTO, conn2);
                            if (PORCENTAJE > limite) {
                                PORCENTAJE = limite;
                            }

                        } catch (Exception e) {
                            setError(1, "ERROR", e.toString());
                            continue;
                        }

                        double comision = 0.00;
                        procesador F002 = new procesador(conn, PORCENTAJE, TC);
                        comision = F002.getResultado();

                        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirSPComision(conn, comision, ID);
                        PreparedStatement stmt = PrepIns.getRs();

                        // A failed update records the error and processing moves on to the next
                        // row.
                        try {
                            stmt.execute();
                            stmt.close();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                            try {
                                stmt.close();
                            } catch (Exception e) {
                                Logger.getLogger(SoporteBonos.class.getName()).log(Level.SEVERE, null, e);
                            }
                        }
                        count++;
                        // Every 500 rows, counting failed updates, conn is closed and replaced by
                        // a new connection.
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
                this.setError(1, "ERROR3:", ex.toString());

                Logger.getLogger(SoporteBonos.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

    }

    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(Descripcion);
    }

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
