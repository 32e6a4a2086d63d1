package utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/*
 * Builds prepared SQL statements (inserts, updates and deletes) for several
 * tables and wraps each one in a ResultadoPrepararInsert.
 */
public class ConsInsert2 {

    /**
     * Prepares, but does not run, an insert into TBCP_PEND_MESES_ANTERIORES. The 33 arguments are
     * bound by position in the same order as the column list. Adding or moving a column means
     * changing the list, the placeholder count and every setter index together. On success the
     * result carries code 0 and the open statement, which the caller must execute and close. On
     * SQLException it carries code 1, a null statement and the exception text.
     */
    public static ResultadoPrepararInsert construirMESES(String CODIGO_TP,String NOMBRE_EJECUTIVO,String COORDINADOR,String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn){
        try{
        // If dateFormat throws, the exception is dropped and FECHA_TRANSACCION is bound exactly as
        // passed. The stored date can therefore arrive either converted or raw.
        FECHA_TRANSACCION = dateFormat(FECHA_TRANSACCION);
        } catch (Exception e) {}
        
        String sql = "INSERT INTO TBCP_PEND_MESES_ANTERIORES(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, "
                + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, "
                + "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, "
                + "ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement stmt;
        
        try {
            stmt = conn.prepareStatement(sql);  
            // The int and double arguments are primitives and cannot be null, so those columns
            // always receive a number, never SQL NULL. Only the String arguments can carry null.
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setString(5,SEGMENTO);stmt.setString(6,CODIGO_CLIENTE);stmt.setString(7,NOMBRE_CLIENTE);stmt.setString(8,FECHA_TRANSACCION);stmt.setString(9,NUM_ENLACE);stmt.setString(10,ORDEN_TRABAJO);stmt.setString(11,TELEFONO);stmt.setString(12,ANEXO);stmt.setString(13,TIPO_PRODUCTO);stmt.setString(14,TIPO_TRANSACCION);stmt.setString(15,NOMBRE_PRODUCTO);stmt.setString(16,CODIGO_PLAN);stmt.setString(17,NOMBRE_PLAN);stmt.setInt(18,PLAZO_CONTRATO);stmt.setDouble(19,MONTO_MENSUAL);stmt.setString(20,COM_COMISIONES);stmt.setString(21,EXCEPCION);stmt.setDouble(22,BASE_PAGO);stmt.setDouble(23,COMISION);stmt.setDouble(24,COMISION_PAGADA);stmt.setDouble(25,COMISION_A_PAGAR);stmt.setString(26,ESTADO_INSTALACION);stmt.setString(27,ESTADO_ORDEN);stmt.setString(28,ESTADO_LIN_SERV);stmt.setString(29,PAGO_MENSUALIDAD);stmt.setString(30,NUM_FACTURA);stmt.setInt(31,PERIODO);stmt.setDouble(32,REFERENCIA);stmt.setInt(33,ESTADO);        
        } catch (SQLException ex) {
            // A SQLException is printed to standard output and turned into an error result. It
            // never propagates to the caller, so callers must check the result code.
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * Same insert and column order as construirMESES, except that FECHA_TRANSACCION is bound as
     * given, without passing through dateFormat.
     */
    public static ResultadoPrepararInsert construirMESES2(String CODIGO_TP,String NOMBRE_EJECUTIVO,String COORDINADOR,String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn){

        String sql = "INSERT INTO TBCP_PEND_MESES_ANTERIORES(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, "
                + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, "
                + "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, "
                + "ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement stmt;
        
        try {
            stmt = conn.prepareStatement(sql);  
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setString(5,SEGMENTO);stmt.setString(6,CODIGO_CLIENTE);stmt.setString(7,NOMBRE_CLIENTE);stmt.setString(8,FECHA_TRANSACCION);stmt.setString(9,NUM_ENLACE);stmt.setString(10,ORDEN_TRABAJO);stmt.setString(11,TELEFONO);stmt.setString(12,ANEXO);stmt.setString(13,TIPO_PRODUCTO);stmt.setString(14,TIPO_TRANSACCION);stmt.setString(15,NOMBRE_PRODUCTO);stmt.setString(16,CODIGO_PLAN);stmt.setString(17,NOMBRE_PLAN);stmt.setInt(18,PLAZO_CONTRATO);stmt.setDouble(19,MONTO_MENSUAL);stmt.setString(20,COM_COMISIONES);stmt.setString(21,EXCEPCION);stmt.setDouble(22,BASE_PAGO);stmt.setDouble(23,COMISION);stmt.setDouble(24,COMISION_PAGADA);stmt.setDouble(25,COMISION_A_PAGAR);stmt.setString(26,ESTADO_INSTALACION);stmt.setString(27,ESTADO_ORDEN);stmt.setString(28,ESTADO_LIN_SERV);stmt.setString(29,PAGO_MENSUALIDAD);stmt.setString(30,NUM_FACTURA);stmt.setInt(31,PERIODO);stmt.setDouble(32,REFERENCIA);stmt.setInt(33,ESTADO);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * Binding is by position. Parameter 24 (COMISION_PAGADA) fills the CLAWBACK column and
     * parameter 25 (COMISION_A_PAGAR) fills COMISION_PENDIENTE. The other 31 columns match their
     * parameter names.
     */
    public static ResultadoPrepararInsert construirClawback2(String CODIGO_TP,String NOMBRE_EJECUTIVO,String COORDINADOR,String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn){

        String sql = "INSERT INTO TBCP_CLAWBACK(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, "
                + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, "
                + "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, ESTADO_INSTALACION, "
                + "ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement stmt;
        
        try {
            stmt = conn.prepareStatement(sql);  
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setString(5,SEGMENTO);stmt.setString(6,CODIGO_CLIENTE);stmt.setString(7,NOMBRE_CLIENTE);stmt.setString(8,FECHA_TRANSACCION);stmt.setString(9,NUM_ENLACE);stmt.setString(10,ORDEN_TRABAJO);stmt.setString(11,TELEFONO);stmt.setString(12,ANEXO);stmt.setString(13,TIPO_PRODUCTO);stmt.setString(14,TIPO_TRANSACCION);stmt.setString(15,NOMBRE_PRODUCTO);stmt.setString(16,CODIGO_PLAN);stmt.setString(17,NOMBRE_PLAN);stmt.setInt(18,PLAZO_CONTRATO);stmt.setDouble(19,MONTO_MENSUAL);stmt.setString(20,COM_COMISIONES);stmt.setString(21,EXCEPCION);stmt.setDouble(22,BASE_PAGO);stmt.setDouble(23,COMISION);stmt.setDouble(24,COMISION_PAGADA);stmt.setDouble(25,COMISION_A_PAGAR);stmt.setString(26,ESTADO_INSTALACION);stmt.setString(27,ESTADO_ORDEN);stmt.setString(28,ESTADO_LIN_SERV);stmt.setString(29,PAGO_MENSUALIDAD);stmt.setString(30,NUM_FACTURA);stmt.setInt(31,PERIODO);stmt.setDouble(32,REFERENCIA);stmt.setInt(33,ESTADO);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * Update counterpart of construirMESES. ID is bound last, at index 34, because its placeholder
     * sits in the WHERE clause after the 33 SET placeholders. When executed, an ID that matches no
     * row updates zero rows without raising an error.
     */
    public static ResultadoPrepararInsert construirUpMESES(String CODIGO_TP,String NOMBRE_EJECUTIVO,String COORDINADOR,String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, int ID, Connection conn){
        
        String sql = "UPDATE TBCP_PEND_MESES_ANTERIORES SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, "
                + "ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, "
                + "MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, COMISION=?, COMISION_PAGADA=?, COMISION_A_PAGAR=?, ESTADO_INSTALACION=?, "
                + "ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            // dateFormat is called here without the swallowing try used in construirMESES. An
            // exception it throws is never replaced by the raw date.
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setString(5,SEGMENTO);stmt.setString(6,CODIGO_CLIENTE);stmt.setString(7,NOMBRE_CLIENTE);stmt.setString(8, dateFormat(FECHA_TRANSACCION));stmt.setString(9,NUM_ENLACE);stmt.setString(10,ORDEN_TRABAJO);stmt.setString(11,TELEFONO);stmt.setString(12,ANEXO);stmt.setString(13,TIPO_PRODUCTO);stmt.setString(14,TIPO_TRANSACCION);stmt.setString(15,NOMBRE_PRODUCTO);stmt.setString(16,CODIGO_PLAN);stmt.setString(17,NOMBRE_PLAN);stmt.setInt(18,PLAZO_CONTRATO);stmt.setDouble(19,MONTO_MENSUAL);stmt.setString(20,COM_COMISIONES);stmt.setString(21,EXCEPCION);stmt.setDouble(22,BASE_PAGO);stmt.setDouble(23,COMISION);stmt.setDouble(24,COMISION_PAGADA);stmt.setDouble(25,COMISION_A_PAGAR);stmt.setString(26,ESTADO_INSTALACION);stmt.setString(27,ESTADO_ORDEN);stmt.setString(28,ESTADO_LIN_SERV);stmt.setString(29,PAGO_MENSUALIDAD);stmt.setString(30,NUM_FACTURA);stmt.setInt(31,PERIODO);stmt.setDouble(32,REFERENCIA);stmt.setInt(33,ESTADO);stmt.setInt(34, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");
    }
    
    public static ResultadoPrepararInsert construirDelMESES(int ID, Connection conn){
        
        // This delete only sets ESTADO to 0, so the row stays in the table.
        // construirDelAGRUPACION, by contrast, removes its row.
        String sql = "UPDATE TBCP_PEND_MESES_ANTERIORES SET ESTADO=0 WHERE ID=?";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            stmt.setInt(1, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");        
    }
    
    /**
     * Only NOMBRE and DESCRIPCION are supplied, so every other column of TBCP_AGRUPACION is left
     * to the table's own defaults.
     */
    public static ResultadoPrepararInsert construirAGRUPACION(String NOMBRE, String DESCRIPCION, Connection conn){
        
        String sql = "INSERT INTO TBCP_AGRUPACION (NOMBRE, DESCRIPCION)"
                + "VALUES (?, ?)";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            stmt.setString(1,NOMBRE);
            stmt.setString(2,DESCRIPCION);
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * NOMBRE and DESCRIPCION fill the two SET placeholders and ID the WHERE placeholder, in that
     * order.
     */
    public static ResultadoPrepararInsert construirUpAGRUPACION(String NOMBRE, String DESCRIPCION, int ID, Connection conn){
        
        String sql = "UPDATE TBCP_AGRUPACION SET NOMBRE=?, DESCRIPCION=? WHERE ID=?";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            stmt.setString(1, NOMBRE);
            stmt.setString(2, DESCRIPCION);
            stmt.setInt(3, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");        
    }
    
    /**
     * A real DELETE. Once executed, the row is gone, unlike the ESTADO=0 marking used for
     * TBCP_PEND_MESES_ANTERIORES.
     */
    public static ResultadoPrepararInsert construirDelAGRUPACION(int ID, Connection conn){
        
        String sql = "DELETE FROM TBCP_AGRUPACION WHERE ID=?";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            stmt.setInt(1, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");       
    }
    
    /**
     * Nine placeholders bound in column order. MONTO and REFERENCIA go through setDouble and
     * ESTADO and PERIODO through setInt, so none of them can be bound as NULL.
     */
    public static ResultadoPrepararInsert construirCARGA_DESCUENTOS(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, double MONTO, String MOTIVO, double REFERENCIA, int ESTADO, int PERIODO, Connection conn){

        String sql = "INSERT INTO TBCP_CARGA_DESCUENTOS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO, REFERENCIA, ESTADO, PERIODO)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement stmt;
        
        try {
            stmt = conn.prepareStatement(sql);  
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setDouble(5,MONTO);stmt.setString(6,MOTIVO);stmt.setDouble(7,REFERENCIA);stmt.setInt(8,ESTADO);stmt.setInt(9,PERIODO);;        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * ID is the tenth parameter, matching the WHERE placeholder that follows the nine SET columns.
     * The SET order must stay in step with the setter indexes.
     */
    public static ResultadoPrepararInsert construirUpCARGA_DESCUENTOS(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, double MONTO, String MOTIVO, double REFERENCIA, int ESTADO, int PERIODO, int ID, Connection conn){
        
        String sql = "UPDATE TBCP_CARGA_DESCUENTOS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, MONTO=?, MOTIVO=?, REFERENCIA=?, ESTADO=?, PERIODO=? WHERE ID=?";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setDouble(5,MONTO);stmt.setString(6,MOTIVO);stmt.setDouble(7,REFERENCIA);stmt.setInt(8,ESTADO);stmt.setInt(9,PERIODO);stmt.setInt(10, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");
    }
}
