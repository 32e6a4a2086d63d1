package utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/*
 * Builder methods that prepare insert and update statements for several tables.
 */
public class ConsInsert2 {

    /**
     * Builds, without running, the full-row UPDATE of TBCP_EJECUTIVO_B_RF for the row selected by
     * ID.
     */
    public static ResultadoPrepararInsert construirUpEJECUTIVO_B_RF(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, int ORDEN, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, int PLAZO_CONTRATO, double VALOR_ANT, double VALOR_ACT, double DIFERENCIA, String COMENTARIO, double MONTO_MENS, double BASE_PAGO, double COMISION_PENDIENTE, int PERIODO, int ESTADO, double REFERENCIA, int ID, Connection conn) {
        try {
            // Every column is overwritten. To change one field, the caller must pass the current
            // values of all the others, ESTADO included.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_B_RF SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT=?, VALOR_ACT=?, DIFERENCIA=?, COMENTARIO=?, MONTO_MENS=?, BASE_PAGO=?, COMISION_PENDIENTE=?, PERIODO=?, ESTADO=?, REFERENCIA=?  WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // The transaction date goes through dateFormat and is bound as text, so the column
            // gets whatever string that helper returns.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            // ORDEN, PLAZO_CONTRATO, PERIODO, ESTADO and ID are Java ints, so this method can
            // never write NULL to those columns. A missing value arrives as whatever int the
            // caller passes, such as 0.
            stmt.setInt(10, ORDEN);
            stmt.setString(11, TIPO_TRANSACCION);
            stmt.setString(12, NOMBRE_PRODUCTO);
            stmt.setInt(13, PLAZO_CONTRATO);
            stmt.setDouble(14, VALOR_ANT);
            stmt.setDouble(15, VALOR_ACT);
            stmt.setDouble(16, DIFERENCIA);
            stmt.setString(17, COMENTARIO);
            stmt.setDouble(18, MONTO_MENS);
            stmt.setDouble(19, BASE_PAGO);
            stmt.setDouble(20, COMISION_PENDIENTE);
            stmt.setInt(21, PERIODO);
            stmt.setInt(22, ESTADO);
            stmt.setDouble(23, REFERENCIA);
            // ID binds to placeholder 24, the one in the WHERE clause, so it must stay after the
            // 23 SET values. Adding a column means renumbering it.
            stmt.setInt(24, ID);
            // The statement is returned without being executed. The caller must run it and close
            // it. A result code of 0 means it was built.
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            // Every builder in this class prints the same label, so the console line alone does
            // not show which table failed.
            System.out.println("Construccion");
            System.out.println(ex.toString());
            // Any SQLException is only printed and then turned into a result with code 1, a null
            // statement and the exception text. Callers must check the code before they touch the
            // statement.
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Builds the logical delete for TBCP_EJECUTIVO_B_RF.
     */
    public static ResultadoPrepararInsert construirDelEJECUTIVO_B_RF(int ID, Connection conn) {
        try {
            // This deletion is logical. The row stays and only ESTADO becomes 0. Executing it for
            // an ID with no row changes nothing and raises no error.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_B_RF SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Builds, without running, an INSERT of one row into TBCP_PEND_PAGO_VENTAS_NUEVAS.
     */
    public static ResultadoPrepararInsert construirPAGO_VENTAS_NUEVAS(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn) {
        try {
            // The statement lists 33 columns with 33 placeholders, and the setter indexes below
            // follow that column order exactly. ID is not in the list, and the statement is
            // prepared without asking for generated keys, so any ID the table assigns is not
            // available from it.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, ORDEN_TRABAJO);
            stmt.setString(11, TELEFONO);
            stmt.setString(12, ANEXO);
            stmt.setString(13, TIPO_PRODUCTO);
            stmt.setString(14, TIPO_TRANSACCION);
            stmt.setString(15, NOMBRE_PRODUCTO);
            stmt.setString(16, CODIGO_PLAN);
            stmt.setString(17, NOMBRE_PLAN);
            stmt.setInt(18, PLAZO_CONTRATO);
            stmt.setDouble(19, MONTO_MENSUAL);
            stmt.setString(20, COM_COMISIONES);
            stmt.setString(21, EXCEPCION);
            stmt.setDouble(22, BASE_PAGO);
            stmt.setDouble(23, COMISION);
            stmt.setDouble(24, COMISION_PAGADA);
            stmt.setDouble(25, COMISION_PENDIENTE);
            stmt.setString(26, ESTADO_INSTALACION);
            stmt.setString(27, ESTADO_ORDEN);
            stmt.setString(28, ESTADO_LIN_SERV);
            stmt.setString(29, PAGO_MENSUALIDAD);
            stmt.setString(30, NUM_FACTURA);
            stmt.setInt(31, PERIODO);
            stmt.setDouble(32, REFERENCIA);
            stmt.setInt(33, ESTADO);
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Full-row update counterpart of construirPAGO_VENTAS_NUEVAS. It uses the same 33 bindings,
     * plus ID at 34.
     */
    public static ResultadoPrepararInsert construirUpPAGO_VENTAS_NUEVAS(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, int ID, Connection conn) {
        try {
            // The SET list repeats the insert's column order, so indexes 1 to 33 mean the same
            // column in both methods.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, COMISION=?, COMISION_PAGADA=?, COMISION_PENDIENTE=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, ORDEN_TRABAJO);
            stmt.setString(11, TELEFONO);
            stmt.setString(12, ANEXO);
            stmt.setString(13, TIPO_PRODUCTO);
            stmt.setString(14, TIPO_TRANSACCION);
            stmt.setString(15, NOMBRE_PRODUCTO);
            stmt.setString(16, CODIGO_PLAN);
            stmt.setString(17, NOMBRE_PLAN);
            stmt.setInt(18, PLAZO_CONTRATO);
            stmt.setDouble(19, MONTO_MENSUAL);
            stmt.setString(20, COM_COMISIONES);
            stmt.setString(21, EXCEPCION);
            stmt.setDouble(22, BASE_PAGO);
            stmt.setDouble(23, COMISION);
            stmt.setDouble(24, COMISION_PAGADA);
            stmt.setDouble(25, COMISION_PENDIENTE);
            stmt.setString(26, ESTADO_INSTALACION);
            stmt.setString(27, ESTADO_ORDEN);
            stmt.setString(28, ESTADO_LIN_SERV);
            stmt.setString(29, PAGO_MENSUALIDAD);
            stmt.setString(30, NUM_FACTURA);
            stmt.setInt(31, PERIODO);
            stmt.setDouble(32, REFERENCIA);
            // Passing ESTADO 0 here leaves the row in the same state that
            // construirDelPAGO_VENTAS_NUEVAS produces.
            stmt.setInt(33, ESTADO);
            // ID takes placeholder 34, the WHERE clause, and must remain last.
            stmt.setInt(34, ID);
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Logical delete for TBCP_PEND_PAGO_VENTAS_NUEVAS. It only sets ESTADO to 0, as
     * construirDelEJECUTIVO_B_RF does for its table.
     */
    public static ResultadoPrepararInsert construirDelPAGO_VENTAS_NUEVAS(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Builds, without running, an INSERT of one TBCP_RENOVACION_M row. The statement lists 36
     * columns with 36 placeholders.
     */
    public static ResultadoPrepararInsert construirRENOVACION_M(int MES, int DIA, String FECHA_SUB_ANTERIOR, int MESES_PEND, String TIPO_FACT_SUBSIDIO, String TIPO_SUBSIDIO, String ID_TIPO_FACT_SUB, String ANULADA, String ANEXO, String TELEFONO, String AGENCIA, String NOMBRE_AGENCIA, String TIPO_CLIENTE, String NIT, String NUMERO_CLIENTE, String NOMBRE_CLIENTE, String PROMOCION, int MESES_PROMOCION, String COD_PLAN_VOZ, String PLAN_VOZ, double CUOTA_MENSUAL, String COD_EJECUTIVO_SOPORTE, String NOM_EJECUTIVO_SOPORTE, String COD_EJECUTIVO_COMERCIAL, String EJE_COM_CONFIRMADO, String SEGMENTO, double UPGRADE, double MONTO_RENOVACION, String ESTATUS_CONTRATO, double COMISION_COMERCIAL, double COMISION_SOPORTE, int PERIODO, int ESTADO, String MENSAJE, String FECHA, String CO_SOPORTE, Connection conn) {
        try {

            // MES and DIA are bound as separate ints, apart from the two date strings. Nothing
            // here checks that they fall in a calendar range.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_RENOVACION_M (MES, DIA, FECHA_SUB_ANTERIOR, MESES_PEND, TIPO_FACT_SUBSIDIO, TIPO_SUBSIDIO, ID_TIPO_FACT_SUB, ANULADA, ANEXO, TELEFONO, AGENCIA, NOMBRE_AGENCIA, TIPO_CLIENTE, NIT, NUMERO_CLIENTE, NOMBRE_CLIENTE, PROMOCION, MESES_PROMOCION, COD_PLAN_VOZ, PLAN_VOZ, CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO, UPGRADE, MONTO_RENOVACION, ESTATUS_CONTRATO, COMISION_COMERCIAL, COMISION_SOPORTE, PERIODO, ESTADO, MENSAJE, FECHA,CO_SOPORTE)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            stmt.setInt(1, MES);
            stmt.setInt(2, DIA);
            // Only FECHA_SUB_ANTERIOR and FECHA (index 35) pass through dateFormat. Every other
            // string is bound exactly as given.
            stmt.setString(3, dateFormat(FECHA_SUB_ANTERIOR));

            stmt.setInt(4, MESES_PEND);
            stmt.setString(5, TIPO_FACT_SUBSIDIO);
            stmt.setString(6, TIPO_SUBSIDIO);
            stmt.setString(7, ID_TIPO_FACT_SUB);
            stmt.setString(8, ANULADA);
            stmt.setString(9, ANEXO);
            stmt.setString(10, TELEFONO);
            stmt.setString(11, AGENCIA);
            stmt.setString(12, NOMBRE_AGENCIA);
            stmt.setString(13, TIPO_CLIENTE);
            stmt.setString(14, NIT);
            stmt.setString(15, NUMERO_CLIENTE);
            stmt.setString(16, NOMBRE_CLIENTE);
            stmt.setString(17, PROMOCION);
            stmt.setInt(18, MESES_PROMOCION);
            stmt.setString(19, COD_PLAN_VOZ);
            stmt.setString(20, PLAN_VOZ);
            stmt.setDouble(21, CUOTA_MENSUAL);
            stmt.setString(22, COD_EJECUTIVO_SOPORTE);
            stmt.setString(23, NOM_EJECUTIVO_SOPORTE);
            stmt.setString(24, COD_EJECUTIVO_COMERCIAL);
            stmt.setString(25, EJE_COM_CONFIRMADO);
            stmt.setString(26, SEGMENTO);
            stmt.setDouble(27, UPGRADE);
            stmt.setDouble(28, MONTO_RENOVACION);
            stmt.setString(29, ESTATUS_CONTRATO);
            stmt.setDouble(30, COMISION_COMERCIAL);
            stmt.setDouble(31, COMISION_SOPORTE);
            stmt.setInt(32, PERIODO);
            stmt.setInt(33, ESTADO);
            stmt.setString(34, MENSAJE);
            // FECHA is the second date field converted by dateFormat. It sits at 35, just before
            // CO_SOPORTE.
            stmt.setString(35, dateFormat(FECHA));
            stmt.setString(36, CO_SOPORTE);


            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Builds, without running, a full-row UPDATE of TBCP_RENOVACION_M. Its 36 SET bindings match
     * construirRENOVACION_M index for index, so a change to one method's column list has to be
     * made in the other too.
     */
    public static ResultadoPrepararInsert construirUpRENOVACION_M(int MES, int DIA, String FECHA_SUB_ANTERIOR, int MESES_PEND, String TIPO_FACT_SUBSIDIO, String TIPO_SUBSIDIO, String ID_TIPO_FACT_SUB, String ANULADA, String ANEXO, String TELEFONO, String AGENCIA, String NOMBRE_AGENCIA, String TIPO_CLIENTE, String NIT, String NUMERO_CLIENTE, String NOMBRE_CLIENTE, String PROMOCION, int MESES_PROMOCION, String COD_PLAN_VOZ, String PLAN_VOZ, double CUOTA_MENSUAL, String COD_EJECUTIVO_SOPORTE, String NOM_EJECUTIVO_SOPORTE, String COD_EJECUTIVO_COMERCIAL, String EJE_COM_CONFIRMADO, String SEGMENTO, double UPGRADE, double MONTO_RENOVACION, String ESTATUS_CONTRATO, double COMISION_COMERCIAL, double COMISION_SOPORTE, int PERIODO, int ESTADO, String MENSAJE, String FECHA, String CO_SOPORTE,int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_RENOVACION_M SET MES=?, DIA=?, FECHA_SUB_ANTERIOR=?, MESES_PEND=?, TIPO_FACT_SUBSIDIO=?, TIPO_SUBSIDIO=?, ID_TIPO_FACT_SUB=?, ANULADA=?, ANEXO=?, TELEFONO=?, AGENCIA=?, NOMBRE_AGENCIA=?, TIPO_CLIENTE=?, NIT=?, NUMERO_CLIENTE=?, NOMBRE_CLIENTE=?, PROMOCION=?, MESES_PROMOCION=?, COD_PLAN_VOZ=?, PLAN_VOZ=?, CUOTA_MENSUAL=?, COD_EJECUTIVO_SOPORTE=?, NOM_EJECUTIVO_SOPORTE=?, COD_EJECUTIVO_COMERCIAL=?, EJE_COM_CONFIRMADO=?, SEGMENTO=?, UPGRADE=?, MONTO_RENOVACION=?, ESTATUS_CONTRATO=?, COMISION_COMERCIAL=?, COMISION_SOPORTE=?, PERIODO=?, ESTADO=?, MENSAJE=?, FECHA=?, CO_SOPORTE=? WHERE ID=?");
            stmt.setInt(1, MES);
            stmt.setInt(2, DIA);
            stmt.setString(3, dateFormat(FECHA_SUB_ANTERIOR));
            stmt.setInt(4, MESES_PEND);
            stmt.setString(5, TIPO_FACT_SUBSIDIO);
            stmt.setString(6, TIPO_SUBSIDIO);
            stmt.setString(7, ID_TIPO_FACT_SUB);
            stmt.setString(8, ANULADA);
            stmt.setString(9, ANEXO);
            stmt.setString(10, TELEFONO);
            stmt.setString(11, AGENCIA);
            stmt.setString(12, NOMBRE_AGENCIA);
            stmt.setString(13, TIPO_CLIENTE);
            stmt.setString(14, NIT);
            stmt.setString(15, NUMERO_CLIENTE);
            stmt.setString(16, NOMBRE_CLIENTE);
            stmt.setString(17, PROMOCION);
            stmt.setInt(18, MESES_PROMOCION);
            stmt.setString(19, COD_PLAN_VOZ);
            stmt.setString(20, PLAN_VOZ);
            stmt.setDouble(21, CUOTA_MENSUAL);
            stmt.setString(22, COD_EJECUTIVO_SOPORTE);
            stmt.setString(23, NOM_EJECUTIVO_SOPORTE);
            stmt.setString(24, COD_EJECUTIVO_COMERCIAL);
            stmt.setString(25, EJE_COM_CONFIRMADO);
            stmt.setString(26, SEGMENTO);
            stmt.setDouble(27, UPGRADE);
            stmt.setDouble(28, MONTO_RENOVACION);
            stmt.setString(29, ESTATUS_CONTRATO);
            stmt.setDouble(30, COMISION_COMERCIAL);
            stmt.setDouble(31, COMISION_SOPORTE);
            stmt.setInt(32, PERIODO);
            stmt.setInt(33, ESTADO);
            stmt.setString(34, MENSAJE);
            stmt.setString(35, dateFormat(FECHA));
            stmt.setString(36, CO_SOPORTE);
            // ID takes placeholder 37, the WHERE clause, after all 36 SET values.
            stmt.setInt(37, ID);

            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

}
