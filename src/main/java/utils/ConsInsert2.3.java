package utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Holds the SQL constants for the update and delete statements on several
 * tables, and the builder methods that prepare the venta, KAM, asegurados,
 * configuracion and coordinador inserts, updates and deletes, each returning a
 * ResultadoPrepararInsert.
 */
public class ConsInsert2 {
    /**
     * The column order here fixes the placeholder indexes. The 33 SET values bind at 1 to 33 and
     * the row ID binds at 34, so any caller binding this text must follow the same sequence.
     */
    public static final String Q_TBCP_PRES_AJUSTES_UP =
            "UPDATE TBCP_AJUSTES SET "
                    + "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, "
                    + "FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, "
                    + "NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, "
                    + "EXCEPCION=?, BASE_PAGO=?, COMISION=?, AJUSTE=?, COMISION_PENDIENTE=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, "
                    + "ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";
    /**
     * The second piece starts with a space so the joined text reads "SET OPERACION". Five SET
     * values bind at 1 to 5, and the ID binds at 6.
     */
    public static final String Q_TBCP_LIMITE_UP = "UPDATE TBCP_WF_LIMITES SET"
            + " OPERACION=?, DIAINICIAL=?, DIAFINAL=?, TIPO=?, ESTADO=? WHERE ID=?";
    /**
     * This is a soft delete. The row stays in the table and only ESTADO drops to 0, with the ID as
     * the single parameter.
     */
    public static final String Q_TBCP_PRES_AJUSTES_DEL =
            "UPDATE TBCP_AJUSTES SET ESTADO=0 WHERE ID=?";
    /**
     * This is a soft delete like the one above. The ID is the only parameter.
     */
    public static final String Q_TBCP_RM_TEMPORAL_DEL =
            "UPDATE TBCP_RM_TEMPORAL SET ESTADO=0 WHERE ID=?";
    /**
     * Binds the insert but never executes it. The caller gets the statement inside the result and
     * must execute and close it, and decides commit or rollback on conn. The 31 columns map one to
     * one to the 31 placeholders, in parameter order.
     */
    public static ResultadoPrepararInsert construirVENTAN(int ANIO, int MES, int DIA, String SISTEMA, String GERENTE_TB_CONFIRMADO, String COORDINADOR_TB_CONFIRMADO, String VENDEDOR_TB_CONFIRMADO, String CODIGO_TP, String COD_CLIENTE, String CLIENTE, String PRODUCTO_TB, String ANE_INS, String TELEFONO, String COD_VENTA, String NOMBRE_VENTA, Double SUM_OF_MONTO_VENTA_USD, int MAX_OF_MESES_CONTRATO, String TRANSACCION, String SEGMENTO, int PERIODO, int ESTADO, String USUARIO, String COMENTARIO, String EXCEPCION, String RENOVACION, Double BASE_PAGO, Double COMISION, Double COMISION_A_PAGAR, Double COMISION_PENDIENTE, Double ALCANCE_META, Double KPI, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_VENTA_NUEVA(ANIO, MES, DIA, SISTEMA, GERENTE_TB_CONFIRMADO, COORDINADOR_TB_CONFIRMADO, VENDEDOR_TB_CONFIRMADO,CODIGO_TP, COD_CLIENTE, CLIENTE, PRODUCTO_TB, ANE_INS, TELEFONO, COD_VENTA, NOMBRE_VENTA,SUM_OF_MONTO_VENTA_USD, MAX_OF_MESES_CONTRATO, TRANSACCION, SEGMENTO, PERIODO, ESTADO, USUARIO, COMENTARIO, EXCEPCION,RENOVACION, BASE_PAGO, COMISION, COMISION_A_PAGAR, COMISION_PENDIENTE, ALCANCE_META, KPI) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setInt(1, ANIO);
            stmt.setInt(2, MES);
            stmt.setInt(3, DIA);
            stmt.setString(4, SISTEMA);
            stmt.setString(5, GERENTE_TB_CONFIRMADO);
            stmt.setString(6, COORDINADOR_TB_CONFIRMADO);
            stmt.setString(7, VENDEDOR_TB_CONFIRMADO);
            stmt.setString(8, CODIGO_TP);
            stmt.setString(9, COD_CLIENTE);
            stmt.setString(10, CLIENTE);
            stmt.setString(11, PRODUCTO_TB);
            stmt.setString(12, ANE_INS);
            stmt.setString(13, TELEFONO);
            stmt.setString(14, COD_VENTA);
            stmt.setString(15, NOMBRE_VENTA);
            // SUM_OF_MONTO_VENTA_USD is a boxed Double. A null unboxes into a
            // NullPointerException, which the SQLException handler does not catch, so it reaches
            // the caller. The same holds for the Double values bound at 26 to 31.
            stmt.setDouble(16, SUM_OF_MONTO_VENTA_USD);
            stmt.setInt(17, MAX_OF_MESES_CONTRATO);
            stmt.setString(18, TRANSACCION);
            stmt.setString(19, SEGMENTO);
            stmt.setInt(20, PERIODO);
            stmt.setInt(21, ESTADO);
            stmt.setString(22, USUARIO);
            stmt.setString(23, COMENTARIO);
            stmt.setString(24, EXCEPCION);
            stmt.setString(25, RENOVACION);
            stmt.setDouble(26, BASE_PAGO);
            stmt.setDouble(27, COMISION);
            stmt.setDouble(28, COMISION_A_PAGAR);
            stmt.setDouble(29, COMISION_PENDIENTE);
            stmt.setDouble(30, ALCANCE_META);
            stmt.setDouble(31, KPI);
            // Code 0 with "OK" means only that the statement is bound and ready. No row has been
            // written yet.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            // On failure this prints to standard output and returns code 1 with a null statement
            // and the exception text. Callers must check the code before touching the statement.
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Takes the same 31 values in the same order as the insert, plus the ID. Every column is
     * overwritten, so callers must pass the current values for the fields they are not changing.
     */
    public static ResultadoPrepararInsert construirUpVENTAN(int ANIO, int MES, int DIA, String SISTEMA, String GERENTE_TB_CONFIRMADO, String COORDINADOR_TB_CONFIRMADO, String VENDEDOR_TB_CONFIRMADO, String CODIGO_TP, String COD_CLIENTE, String CLIENTE, String PRODUCTO_TB, String ANE_INS, String TELEFONO, String COD_VENTA, String NOMBRE_VENTA, Double SUM_OF_MONTO_VENTA_USD, int MAX_OF_MESES_CONTRATO, String TRANSACCION, String SEGMENTO, int PERIODO, int ESTADO, String USUARIO, String COMENTARIO, String EXCEPCION, String RENOVACION, Double BASE_PAGO, Double COMISION, Double COMISION_A_PAGAR, Double COMISION_PENDIENTE, Double ALCANCE_META, Double KPI, int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_VENTA_NUEVA SET ANIO=?, MES=?, DIA=  ?, SISTEMA=?, GERENTE_TB_CONFIRMADO=?, COORDINADOR_TB_CONFIRMADO=?, VENDEDOR_TB_CONFIRMADO=?, CODIGO_TP=?, COD_CLIENTE=?, CLIENTE=?, PRODUCTO_TB=?, ANE_INS=?, TELEFONO=?, COD_VENTA=?, NOMBRE_VENTA=?, SUM_OF_MONTO_VENTA_USD=?, MAX_OF_MESES_CONTRATO=?, TRANSACCION=?, SEGMENTO=?, PERIODO=?, ESTADO=?, USUARIO=?, COMENTARIO=?, EXCEPCION=?, RENOVACION=?, BASE_PAGO=?, COMISION=?, COMISION_A_PAGAR=?, COMISION_PENDIENTE=?, ALCANCE_META=?, KPI=? WHERE ID=?");
            stmt.setInt(1, ANIO);
            stmt.setInt(2, MES);
            stmt.setInt(3, DIA);
            stmt.setString(4, SISTEMA);
            stmt.setString(5, GERENTE_TB_CONFIRMADO);
            stmt.setString(6, COORDINADOR_TB_CONFIRMADO);
            stmt.setString(7, VENDEDOR_TB_CONFIRMADO);
            stmt.setString(8, CODIGO_TP);
            stmt.setString(9, COD_CLIENTE);
            stmt.setString(10, CLIENTE);
            stmt.setString(11, PRODUCTO_TB);
            stmt.setString(12, ANE_INS);
            stmt.setString(13, TELEFONO);
            stmt.setString(14, COD_VENTA);
            stmt.setString(15, NOMBRE_VENTA);
            stmt.setDouble(16, SUM_OF_MONTO_VENTA_USD);
            stmt.setInt(17, MAX_OF_MESES_CONTRATO);
            stmt.setString(18, TRANSACCION);
            stmt.setString(19, SEGMENTO);
            stmt.setInt(20, PERIODO);
            stmt.setInt(21, ESTADO);
            stmt.setString(22, USUARIO);
            stmt.setString(23, COMENTARIO);
            stmt.setString(24, EXCEPCION);
            stmt.setString(25, RENOVACION);
            stmt.setDouble(26, BASE_PAGO);
            stmt.setDouble(27, COMISION);
            stmt.setDouble(28, COMISION_A_PAGAR);
            stmt.setDouble(29, COMISION_PENDIENTE);
            stmt.setDouble(30, ALCANCE_META);
            stmt.setDouble(31, KPI);
            // The ID binds last, at 32, because the WHERE clause follows all the SET placeholders.
            stmt.setInt(32, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * This is a soft delete. It only sets ESTADO to 0, so later reads see the row unless they
     * filter on ESTADO.
     */
    public static ResultadoPrepararInsert construirDelVENTAN(int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_VENTA_NUEVA SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * All numeric parameters here are primitives, so no unboxing NullPointerException can occur.
     * The six values bind in column order.
     */
    public static ResultadoPrepararInsert construirKAM(String CODIGO_TP, String EJECUTIVO, double PORCENTAJE, double COMISION, int ESTADO, int PERIODO, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_KAM(CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, ESTADO, PERIODO)VALUES (?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, EJECUTIVO);
            stmt.setDouble(3, PORCENTAJE);
            stmt.setDouble(4, COMISION);
            stmt.setInt(5, ESTADO);
            stmt.setInt(6, PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    public static ResultadoPrepararInsert construirUpKAM(String CODIGO_TP, String EJECUTIVO, double PORCENTAJE, double COMISION, int ESTADO, int PERIODO, int ID, Connection conn) {

        try {
            // The WHERE placeholder comes after the six SET values, which is why the ID binds at
            // index 7.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_KAM SET CODIGO_TP=?, EJECUTIVO=?, PORCENTAJE=?, COMISION=?, ESTADO=?, PERIODO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, EJECUTIVO);
            stmt.setDouble(3, PORCENTAJE);
            stmt.setDouble(4, COMISION);
            stmt.setInt(5, ESTADO);
            stmt.setInt(6, PERIODO);
            stmt.setInt(7, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    public static ResultadoPrepararInsert construirDelKAM(int ID, Connection conn) {

        try {
            // This is a soft delete. The row remains, with ESTADO set to 0.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_KAM SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * CODIGO_TP is an int here and binds with setInt, while the other builders take it as a
     * String. MONTO and REFERENCIA are boxed Doubles.
     */
    public static ResultadoPrepararInsert construirASEGURADOS(int CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, Double MONTO, String MOTIVO, int PERIODO, Double REFERENCIA, int ESTADO, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_ASEGURADOS(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO, PERIODO, REFERENCIA, ESTADO)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setInt(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            // A null MONTO or REFERENCIA unboxes into a NullPointerException, which the handler
            // below does not catch.
            stmt.setDouble(5, MONTO);
            stmt.setString(6, MOTIVO);
            stmt.setInt(7, PERIODO);
            stmt.setDouble(8, REFERENCIA);
            stmt.setInt(9, ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    public static ResultadoPrepararInsert construirUpASEGURADOS(int CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, Double MONTO, String MOTIVO, int PERIODO, Double REFERENCIA, int ESTADO, int ID, Connection conn) {

        try {
            // These are the same nine values as the insert, with the ID appended as parameter 10.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_ASEGURADOS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, MONTO=?, MOTIVO=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?");
            stmt.setInt(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setDouble(5, MONTO);
            stmt.setString(6, MOTIVO);
            stmt.setInt(7, PERIODO);
            stmt.setDouble(8, REFERENCIA);
            stmt.setInt(9, ESTADO);
            stmt.setInt(10, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    public static ResultadoPrepararInsert construirDelASEGURADOS(int ID, Connection conn) {

        try {
            // This is a soft delete. Only ESTADO changes, to 0.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_ASEGURADOS SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * CATEGORIA and ESTADO bind as ints. CODIGO, VALOR, DESCRIPCION and USUARIO bind as strings,
     * in column order.
     */
    public static ResultadoPrepararInsert construirCONFIGURACION(String CODIGO, int CATEGORIA, String VALOR, String DESCRIPCION, int ESTADO, String USUARIO, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_CONFIGURACION(CODIGO, CATEGORIA, VALOR, DESCRIPCION, ESTADO, USUARIO)VALUES (?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO);
            stmt.setInt(2, CATEGORIA);
            stmt.setString(3, VALOR);
            stmt.setString(4, DESCRIPCION);
            stmt.setInt(5, ESTADO);
            stmt.setString(6, USUARIO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    public static ResultadoPrepararInsert construirUpCONFIGURACION(String CODIGO, int CATEGORIA, String VALOR, String DESCRIPCION, int ESTADO, String USUARIO, int ID, Connection conn) {

        try {
            // All six columns are overwritten, and the ID binds at 7.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CONFIGURACION SET CODIGO=?, CATEGORIA=?, VALOR=?, DESCRIPCION=?, ESTADO=?, USUARIO=? WHERE ID=?");
            stmt.setString(1, CODIGO);
            stmt.setInt(2, CATEGORIA);
            stmt.setString(3, VALOR);
            stmt.setString(4, DESCRIPCION);
            stmt.setInt(5, ESTADO);
            stmt.setString(6, USUARIO);
            stmt.setInt(7, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    public static ResultadoPrepararInsert construirDelCONFIGURACION(int ID, Connection conn) {

        try {
            // This is a soft delete. The row remains, with ESTADO set to 0.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CONFIGURACION SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * The 13 values bind in the listed column order. The numeric ones are primitives, so none can
     * be null.
     */
    public static ResultadoPrepararInsert construirCOORDINADOR(String CODIGO_TP, String COORDINADOR, String GERENTE, double META, double TOTAL_VENTAS, double BONO_AUT, double KPI, double CUMPLIMIENTO, double TOTAL_BONO, double BONO_PAGAR_KPI, double TOTAL_PAGAR, int ESTADO, int PERIODO, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_COORDINADOR(CODIGO_TP,COORDINADOR,GERENTE,META,TOTAL_VENTAS,BONO_AUT,KPI,CUMPLIMIENTO,TOTAL_BONO,BONO_PAGAR_KPI,TOTAL_PAGAR,ESTADO,PERIODO)VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, COORDINADOR);
            stmt.setString(3, GERENTE);
            stmt.setDouble(4, META);
            stmt.setDouble(5, TOTAL_VENTAS);
            stmt.setDouble(6, BONO_AUT);
            stmt.setDouble(7, KPI);
            stmt.setDouble(8, CUMPLIMIENTO);
            stmt.setDouble(9, TOTAL_BONO);
            stmt.setDouble(10, BONO_PAGAR_KPI);
            stmt.setDouble(11, TOTAL_PAGAR);
            stmt.setInt(12, ESTADO);
            stmt.setInt(13, PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    public static ResultadoPrepararInsert construirUpCOORDINADOR(String CODIGO_TP, String COORDINADOR, String GERENTE, double META, double TOTAL_VENTAS, double BONO_AUT, double KPI, double CUMPLIMIENTO, double TOTAL_BONO, double BONO_PAGAR_KPI, double TOTAL_PAGAR, int ESTADO, int PERIODO, int ID, Connection conn) {

        try {
            // This takes the same 13 values as the insert, and the ID binds last at 14.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_COORDINADOR SET CODIGO_TP=?, COORDINADOR=?, GERENTE=?, META=?, TOTAL_VENTAS=?, BONO_AUT=?, KPI=?, CUMPLIMIENTO=?, TOTAL_BONO=?, BONO_PAGAR_KPI=?, TOTAL_PAGAR=?, ESTADO=?, PERIODO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, COORDINADOR);
            stmt.setString(3, GERENTE);
            stmt.setDouble(4, META);
            stmt.setDouble(5, TOTAL_VENTAS);
            stmt.setDouble(6, BONO_AUT);
            stmt.setDouble(7, KPI);
            stmt.setDouble(8, CUMPLIMIENTO);
            stmt.setDouble(9, TOTAL_BONO);
            stmt.setDouble(10, BONO_PAGAR_KPI);
            stmt.setDouble(11, TOTAL_PAGAR);
            stmt.setInt(12, ESTADO);
            stmt.setInt(13, PERIODO);
            stmt.setInt(14, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    public static ResultadoPrepararInsert construirDelCOORDINADOR(int ID, Connection conn) {

        try {
            // This is a soft delete. Only ESTADO changes, to 0, and the ID is the single
            // parameter.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_COORDINADOR SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
}
