package utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Each method here only prepares a statement on the caller's connection and binds its values; none
 * of them executes it. The ResultadoPrepararInsert carries code 0 with the statement, or code 1
 * with a null statement and the exception text. Callers must check the code before using the
 * statement, then execute and close it themselves.
 */
public class ConsInsert2 {

    /**
     * Binds one row for TBCP_PEND_ANTERIORES_FIJAS. Parameter order follows the column list
     * exactly, so adding or moving a column means changing the SQL, the placeholder count and
     * every index below together.
     */
    public static ResultadoPrepararInsert construirPEND_ANT_F(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String NUM_ORDEN, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, int PLAZO_CONTRATO, double VALOR_ANT_USD, double VALOR_ACT_USD, double DIFERENCIA, String COMENTARIO, double MONTO_MENSUAL, double BASE_PAGO, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, int ESTADO, int PERIODO, double REFERENCIA, Connection conn) {
        try {
            // 26 columns and 26 placeholders. No space is needed before VALUES because the closing
            // parenthesis already ends the column list.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_PEND_ANTERIORES_FIJAS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, REFERENCIA)"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // The transaction date is passed through dateFormat and bound as a string, and the
            // update method does the same. Both paths therefore write this column in one form.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, NUM_ORDEN);
            stmt.setString(11, TIPO_TRANSACCION);
            stmt.setString(12, NOMBRE_PRODUCTO);
            // The int and double parameters are primitives and can never be null. These columns
            // always get a number, and a caller with no value must choose one, such as 0.
            stmt.setInt(13, PLAZO_CONTRATO);
            stmt.setDouble(14, VALOR_ANT_USD);
            stmt.setDouble(15, VALOR_ACT_USD);
            stmt.setDouble(16, DIFERENCIA);
            stmt.setString(17, COMENTARIO);
            stmt.setDouble(18, MONTO_MENSUAL);
            stmt.setDouble(19, BASE_PAGO);
            stmt.setDouble(20, COMISION_PENDIENTE);
            stmt.setString(21, ESTADO_INSTALACION);
            stmt.setString(22, ESTADO_ORDEN);
            stmt.setString(23, ESTADO_LIN_SERV);
            stmt.setInt(24, ESTADO);
            stmt.setInt(25, PERIODO);
            stmt.setDouble(26, REFERENCIA);
            
            // Returned unexecuted, so the insert happens only when the caller runs it. The
            // connection's commit mode decides when it becomes permanent.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            // Failure path shared by every method here. It prints a fixed marker and the exception
            // to standard output, then returns code 1 with a null statement, so the failure
            // reaches the caller only through the result.
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Rewrites all 26 data columns of the row with this ID, not just changed ones. Callers must
     * pass the current value for every field they do not mean to alter. A row with a different ID
     * is untouched, and an ID that matches nothing updates zero rows without error.
     */
    public static ResultadoPrepararInsert construirUpPEND_ANT_F(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String NUM_ORDEN, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, int PLAZO_CONTRATO, double VALOR_ANT_USD, double VALOR_ACT_USD, double DIFERENCIA, String COMENTARIO, double MONTO_MENSUAL, double BASE_PAGO, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, int ESTADO, int PERIODO, double REFERENCIA, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_PEND_ANTERIORES_FIJAS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, NUM_ORDEN=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT_USD=?, VALOR_ACT_USD=?, DIFERENCIA=?, COMENTARIO=?, MONTO_MENSUAL=?, BASE_PAGO=?, COMISION_PENDIENTE=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, ESTADO=?, PERIODO=?, REFERENCIA=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Same date handling as the insert, so an updated row stores the date as a new one
            // would.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, NUM_ORDEN);
            stmt.setString(11, TIPO_TRANSACCION);
            stmt.setString(12, NOMBRE_PRODUCTO);
            stmt.setInt(13, PLAZO_CONTRATO);
            stmt.setDouble(14, VALOR_ANT_USD);
            stmt.setDouble(15, VALOR_ACT_USD);
            stmt.setDouble(16, DIFERENCIA);
            stmt.setString(17, COMENTARIO);
            stmt.setDouble(18, MONTO_MENSUAL);
            stmt.setDouble(19, BASE_PAGO);
            stmt.setDouble(20, COMISION_PENDIENTE);
            stmt.setString(21, ESTADO_INSTALACION);
            stmt.setString(22, ESTADO_ORDEN);
            stmt.setString(23, ESTADO_LIN_SERV);
            stmt.setInt(24, ESTADO);
            stmt.setInt(25, PERIODO);
            stmt.setDouble(26, REFERENCIA);
            // ID is bound last at index 27 because the WHERE placeholder follows the 26 SET
            // placeholders in the SQL.
            stmt.setInt(27, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete: the row stays and only ESTADO becomes 0, so its ID remains valid and
     * construirUpPEND_ANT_F can set ESTADO again.
     */
    public static ResultadoPrepararInsert construirDelPEND_ANT_F(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_PEND_ANTERIORES_FIJAS SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * ESTADO comes from the caller here; nothing in this method forces a new row to be active.
     */
    public static ResultadoPrepararInsert construirBLOQUEO(int PERIODO, String CATALOGO, int ESTADO, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_BLOQUEO(PERIODO, CATALOGO, ESTADO)"
                    + "VALUES (?, ?, ?)");
            stmt.setInt(1, PERIODO);
            stmt.setString(2, CATALOGO);
            stmt.setInt(3, ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Also rewrites ESTADO, so this call can restore a row that construirDelBLOQUEO set to 0.
     */
    public static ResultadoPrepararInsert construirUpBLOQUEO(int PERIODO, String CATALOGO, int ESTADO, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_BLOQUEO SET PERIODO=?, CATALOGO=?, ESTADO=?"
                    + " WHERE ID=?");
            stmt.setInt(1, PERIODO);
            stmt.setString(2, CATALOGO);
            stmt.setInt(3, ESTADO);
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    public static ResultadoPrepararInsert construirDelBLOQUEO(int ID, Connection conn) {
        // Printed before the statement is prepared, so the ID shows in the output even when
        // preparation fails.
        System.out.println(">>>  ID: " + ID);
        try {
            // Soft delete, like the other tables that carry ESTADO; the row is kept.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_BLOQUEO SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    public static ResultadoPrepararInsert construirSEGMENTO(String NOMBRE, int AGRUPACION, String DESCRIPCION, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO(NOMBRE, AGRUPACION, DESCRIPCION)"
                    + "VALUES (?, ?, ?)");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION);
            stmt.setString(3, DESCRIPCION);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * COMISION is bound as an int and LIMITE as a string, and the SOPORTE variants bind the same
     * types. A fractional commission would have to be rounded by the caller before this call.
     */
    public static ResultadoPrepararInsert construirSEGMENTO_BONO(String SEGMENTO, int COMISION, String LIMITE, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO_BONO(SEGMENTO, COMISION, LIMITE)"
                    + "VALUES (?, ?, ?)");
            stmt.setString(1, SEGMENTO);
            stmt.setInt(2, COMISION);
            stmt.setString(3, LIMITE);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    public static ResultadoPrepararInsert construirSEGMENTO_SOPORTE(String SEGMENTO, int COMISION, String LIMITE, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO_SOPORTE(SEGMENTO, COMISION, LIMITE)"
                    + "VALUES (?, ?, ?)");
            stmt.setString(1, SEGMENTO);
            stmt.setInt(2, COMISION);
            stmt.setString(3, LIMITE);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    public static ResultadoPrepararInsert construirUpSEGMENTO(String NOMBRE, int AGRUPACION, String DESCRIPCION, int ID, Connection conn) {
        try {
            // The leading space keeps WHERE apart from the last placeholder once the two literals
            // are joined.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_SEGMENTO SET NOMBRE=?, AGRUPACION=?, DESCRIPCION=?"
                    + " WHERE ID=?");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION);
            stmt.setString(3, DESCRIPCION);
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    public static ResultadoPrepararInsert construirUpSEGMENTO_BONO(String SEGMENTO, int COMISION, String LIMITE, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_SEGMENTO_BONO SET SEGMENTO=?, COMISION=?, LIMITE=?"
                    + " WHERE ID=?");
            stmt.setString(1, SEGMENTO);
            stmt.setInt(2, COMISION);
            stmt.setString(3, LIMITE);
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    public static ResultadoPrepararInsert construirUpSEGMENTO_SOPORTE(String SEGMENTO, int COMISION, String LIMITE, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_SEGMENTO_SOPORTE SET SEGMENTO=?, COMISION=?, LIMITE=?"
                    + " WHERE ID=?");
            stmt.setString(1, SEGMENTO);
            stmt.setInt(2, COMISION);
            stmt.setString(3, LIMITE);
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Hard delete, unlike the ESTADO=0 methods. The row is removed and its ID cannot be restored
     * through construirUpSEGMENTO. TBCP_SEGMENTO has no ESTADO column in any statement here.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("DELETE FROM TBCP_SEGMENTO WHERE ID=?");
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Hard delete; TBCP_SEGMENTO_BONO is never soft-deleted in this class.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO_BONO(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("DELETE FROM TBCP_SEGMENTO_BONO WHERE ID=?");
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Hard delete, matching the BONO table.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO_SOPORTE(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("DELETE FROM TBCP_SEGMENTO_SOPORTE WHERE ID=?");
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Hard delete on TBCP_WF_LIMITES. It is the only statement for that table in this class, so
     * rows reach it some other way.
     */
    public static ResultadoPrepararInsert construirDelLimites(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("DELETE FROM TBCP_WF_LIMITES WHERE ID=?");
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * The M table keeps ESTADO, so it pairs with the soft delete in construirDelSEGMENTO_M rather
     * than a DELETE.
     */
    public static ResultadoPrepararInsert construirSEGMENTO_M(String NOMBRE, int AGRUPACION_M, String DESCRIPCION, int ESTADO,
            Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO_M(NOMBRE, AGRUPACION_M, DESCRIPCION, ESTADO)"
                    + "VALUES (?, ?, ?, ?)");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION_M);
            stmt.setString(3, DESCRIPCION);
            stmt.setInt(4, ESTADO);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Sets ESTADO along with the other fields, so it can reactivate a row marked 0.
     */
    public static ResultadoPrepararInsert construirUpSEGMENTO_M(String NOMBRE, int AGRUPACION_M, String DESCRIPCION, int ESTADO, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                    "UPDATE TBCP_SEGMENTO_M SET NOMBRE=?, AGRUPACION_M=?, DESCRIPCION=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION_M);
            stmt.setString(3, DESCRIPCION);
            stmt.setInt(4, ESTADO);
            stmt.setInt(5, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete; the row and its AGRUPACION_M value remain in the table.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO_M(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                    "UPDATE TBCP_SEGMENTO_M SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Mirrors the M methods for TBCP_SEGMENTO_F, with AGRUPACION_F as the grouping column.
     */
    public static ResultadoPrepararInsert construirSEGMENTO_F(String NOMBRE, int AGRUPACION_F, String DESCRIPCION, int ESTADO, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO_F(NOMBRE, AGRUPACION_F, DESCRIPCION, ESTADO)"
                    + "VALUES (?, ?, ?, ?)");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION_F);
            stmt.setString(3, DESCRIPCION);
            stmt.setInt(4, ESTADO);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    public static ResultadoPrepararInsert construirUpSEGMENTO_F(String NOMBRE, int AGRUPACION_F, String DESCRIPCION, int ESTADO, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                    "UPDATE TBCP_SEGMENTO_F SET NOMBRE=?, AGRUPACION_F=?, DESCRIPCION=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION_F);
            stmt.setString(3, DESCRIPCION);
            stmt.setInt(4, ESTADO);
            stmt.setInt(5, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete, same rule as the M table.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO_F(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                    "UPDATE TBCP_SEGMENTO_F SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * VENCIDO and VIGENTE are bound as doubles exactly as given; this method does not check their
     * range or their sum. The caller also sets ESTADO. This class offers no update or delete for
     * this table.
     */
    public static ResultadoPrepararInsert construirPOR_EJECUTIVO(int AGRUPACION_M, String EJECUTIVO, double VENCIDO, double VIGENTE, String DESCRIPCION, int ESTADO, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_PORCENTAJE_EJECUTIVO(AGRUPACION_M, EJECUTIVO, VENCIDO, VIGENTE, DESCRIPCION, ESTADO)"
                    + "VALUES (?, ?, ?, ?, ?, ?)");
            stmt.setInt(1, AGRUPACION_M);
            stmt.setString(2, EJECUTIVO);
            stmt.setDouble(3, VENCIDO);
            stmt.setDouble(4, VIGENTE);
            stmt.setString(5, DESCRIPCION);
            stmt.setInt(6, ESTADO);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

}
