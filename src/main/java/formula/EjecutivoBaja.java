/*
 * Moves the pending commission rows of executives listed in TBCP_EJECUTIVO_BAJA out of two
 * pending-payment tables. Rows with ESTADO other than 0 are copied from
 * TBCP_PEND_PAGO_VENTAS_NUEVAS into TBCP_EJECUTIVO_B_VN and from TBCP_PEND_PAGO_RENOV_FIJAS into
 * TBCP_EJECUTIVO_B_RF, and after each copy their ESTADO is set to 0. procesar runs the four
 * statements in that fixed order through SQLRunnable on one connection, then passes archi to
 * Operaciones.ActualizaEstadoArchivo.
 */
package formula;

import db.conn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import utils.ConsSelect;
import utils.SQLRunnable;

public class EjecutivoBaja {

    private Connection conn;
    private Connection conn2;
    private int periodo;
    private ResultSet rs_ventaNueva;
    //Mensajes
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    private long archi = 0;
    private String format;
    private int mesp = 0;
    private int aniop = 0;

    /**
     * Only stores its arguments; procesar opens its connections itself and closes them before
     * returning.
     */
    public EjecutivoBaja(int p_periodo, String p_user, long p_archi) {
        periodo = p_periodo;
        cons = new ConsSelect();
        user = p_user;
        archi = p_archi;
    }

    public void procesar() {
        conn conexion = new conn();
        conn conexion2 = new conn();
        conn = conexion.getConn();
        conn2 = conexion2.getConn();
        try{
          // Executives are matched with trim on both sides, so padded codes still match. Rows
          // already at ESTADO 0 are skipped, which stops a second run from copying them again.
          String query = "INSERT INTO TBCP_EJECUTIVO_B_VN "
          + "(ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, PERIODO, ESTADO, REFERENCIA) "+
          "(SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, PERIODO, ESTADO, REFERENCIA "+
                "FROM TBCP_PEND_PAGO_VENTAS_NUEVAS "
                + "WHERE trim(CODIGO_TP) IN (SELECT DISTINCT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA) AND ESTADO <> 0)";
                SQLRunnable.runQuery(query, conn);

                // This must run after the insert above: it zeros ESTADO on those same rows, and
                // once zeroed they no longer pass the insert's ESTADO <> 0 filter.
                query = "UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET ESTADO = 0 "
                + "WHERE trim(CODIGO_TP) IN (SELECT DISTINCT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA) AND ESTADO <> 0";
                SQLRunnable.runQuery(query, conn);

                // INSERT ... SELECT pairs columns by position, not by name: NUM_ORDEN fills ORDEN,
                // VALOR_ANT_USD and VALOR_ACT_USD fill VALOR_ANT and VALOR_ACT, and MONTO_MENSUAL
                // fills MONTO_MENS, so both lists must keep the same order and length.
                query = "INSERT INTO TBCP_EJECUTIVO_B_RF ("
                + "ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT, VALOR_ACT, DIFERENCIA, COMENTARIO, MONTO_MENS, BASE_PAGO, COMISION_PENDIENTE, PERIODO, ESTADO, REFERENCIA) "+
                "(SELECT ID, CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE, PERIODO, ESTADO, REFERENCIA "+
                "FROM TBCP_PEND_PAGO_RENOV_FIJAS "
                + "WHERE trim(CODIGO_TP) IN (SELECT DISTINCT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA) AND ESTADO <> 0)";
                SQLRunnable.runQuery(query, conn);

                query = "UPDATE TBCP_PEND_PAGO_RENOV_FIJAS SET ESTADO = 0 "
                + "WHERE trim(CODIGO_TP) IN (SELECT DISTINCT trim(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA)  AND ESTADO <> 0";
                SQLRunnable.runQuery(query, conn);

                Operaciones conf = new Operaciones(conn);
                // Reached only when all four statements succeed; an SQLException from any of them
                // jumps to the catch and skips the remaining statements and this call.
                conf.ActualizaEstadoArchivo(archi);
        } catch (SQLException ex) {
            ex.printStackTrace(System.out);
        }
        // These closes come after the catch, so both connections are released whether the SQL
        // succeeded or threw SQLException.
        conexion.ConnectionClose();
        conexion2.ConnectionClose();
    }
}
