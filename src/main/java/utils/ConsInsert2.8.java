package utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Builds prepared insert, update and soft-delete statements for the
 * commission tables and wraps each result in a ResultadoPrepararInsert.
 */
public class ConsInsert2 {

    /**
     * Prepares an update of one TBCP_PORCENTAJE_EJECUTIVO row selected by ID and rewrites every
     * other column, ESTADO included. Passing ESTADO 0 has the same effect as the delete builder
     * below.
     */
    public static ResultadoPrepararInsert construirUpPOR_EJECUTIVO(
            int AGRUPACION_M,
            String EJECUTIVO,
            double VENCIDO,
            double VIGENTE,
            String DESCRIPCION,
            int ESTADO,
            int ID,
            Connection conn
    ){
                System.out.println(">>>>> ID "+ ID);
        try {
            // Bind indexes follow the SET order, with the ID for the WHERE clause always last at
            // index 7. Adding or reordering a column here means renumbering every setter below.
            // The last SET item has no comma but keeps a trailing space before WHERE.
            String sql = "UPDATE TBCP_PORCENTAJE_EJECUTIVO SET "
                      + "AGRUPACION_M=?, "
                      + "EJECUTIVO=?, "
                      + "VENCIDO=?, "
                      + "VIGENTE=?, "
                      + "DESCRIPCION=?, "
                      + "ESTADO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION_M);
                    stmt.setString(2,EJECUTIVO);
                    stmt.setDouble(3,VENCIDO);
                    stmt.setDouble(4,VIGENTE);
                    stmt.setString(5,DESCRIPCION);
                    stmt.setInt(6,ESTADO);
                    // An ID that matches no row is not detected here. The statement is still
                    // returned as OK and only updates zero rows when executed.
                    stmt.setInt(7,ID);
            // The caller owns the returned statement: it is prepared and bound here but never
            // executed or closed, so the caller must run it and close it.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            // On failure the statement slot is null, so callers must check the leading 1 or
            // "ERROR" before using it. The exception text is both printed and returned as the last
            // argument.
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Soft delete: the row stays in TBCP_PORCENTAJE_EJECUTIVO and only ESTADO is set to 0.
     * Repeating it on the same ID leaves the row unchanged.
     */
    public static ResultadoPrepararInsert construirDelPOR_EJECUTIVO(
            int ID,
            Connection conn
    ){
        try {
            // ESTADO=0 is a literal in the SQL, so the ID is the only placeholder and binds at
            // index 1.
            String sql = "UPDATE TBCP_PORCENTAJE_EJECUTIVO SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
     /**
      * Prepares an insert into TBCP_PORCENTAJE_VENTA_NUEVA. ID is not in the column list, so this
      * method never supplies it. ESTADO comes from the caller, so passing 0 inserts a row already
      * in the state the delete builders set.
      */
     public static ResultadoPrepararInsert construirPOR_VN(
            int AGRUPACION,
            int PLAZO,
            double PORCENTAJE,
            String DESCRIPCION,
            int MAYOR,
            int ESTADO,
            Connection conn
    ){
        try {
            // The column list must keep its closing parenthesis at the end, because no space
            // separates it from VALUES. Six columns match six placeholders, bound in the same
            // order below.
            String sql = "INSERT INTO TBCP_PORCENTAJE_VENTA_NUEVA("
                      + "AGRUPACION, PLAZO, PORCENTAJE, DESCRIPCION, MAYOR, ESTADO)"
                      + "VALUES (?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION);
                    stmt.setInt(2,PLAZO);
                    stmt.setDouble(3,PORCENTAJE);
                    stmt.setString(4,DESCRIPCION);
                    stmt.setInt(5,MAYOR);
                    stmt.setInt(6,ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
   
    /**
     * Full-row update by ID, same column order as the insert above, with the ID bound last at
     * index 7.
     */
    public static ResultadoPrepararInsert construirUpPOR_VN(
            int AGRUPACION,
            int PLAZO,
            double PORCENTAJE,
            String DESCRIPCION,
            int MAYOR,
            int ESTADO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_PORCENTAJE_VENTA_NUEVA SET "
                      + "AGRUPACION=?, "
                      + "PLAZO=?, "
                      + "PORCENTAJE=?, "
                      + "DESCRIPCION=?, "
                      + "MAYOR=?, "
                      + "ESTADO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION);
                    stmt.setInt(2,PLAZO);
                    stmt.setDouble(3,PORCENTAJE);
                    stmt.setString(4,DESCRIPCION);
                    stmt.setInt(5,MAYOR);
                    stmt.setInt(6,ESTADO);
                    stmt.setInt(7,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Soft delete for TBCP_PORCENTAJE_VENTA_NUEVA: sets ESTADO to 0 and keeps the row.
     */
    public static ResultadoPrepararInsert construirDelPOR_VN(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_PORCENTAJE_VENTA_NUEVA SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
                  
    /**
     * Prepares an insert into TBCP_PORCENTAJE_RENOVACION. Here MAYOR is a String, unlike the int
     * MAYOR bound for TBCP_PORCENTAJE_VENTA_NUEVA, so the two builders are not interchangeable.
     */
    public static ResultadoPrepararInsert construirPOR_RENOVA(
            int AGRUPACION_F,
            int PLAZO,
            double IGUAL,
            double DOWNGRADE,
            String MAYOR,
            String DESCRIPCION,
            int ESTADO,
            Connection conn
    ){
        try {
            String sql = "INSERT INTO TBCP_PORCENTAJE_RENOVACION("
                      + "AGRUPACION_F, PLAZO, IGUAL, DOWNGRADE, MAYOR, DESCRIPCION, ESTADO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION_F);
                    stmt.setInt(2,PLAZO);
                    stmt.setDouble(3,IGUAL);
                    stmt.setDouble(4,DOWNGRADE);
                    // MAYOR goes in as a string, matching the String parameter of this method.
                    stmt.setString(5,MAYOR);
                    stmt.setString(6,DESCRIPCION);
                    stmt.setInt(7,ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
     /**
      * Full-row update of TBCP_PORCENTAJE_RENOVACION. Seven data columns take indexes 1 to 7, so
      * the ID binds at index 8.
      */
     public static ResultadoPrepararInsert construirUpPOR_RENOVA(
            int AGRUPACION_F,
            int PLAZO,
            double IGUAL,
            double DOWNGRADE,
            String MAYOR,
            String DESCRIPCION,
            int ESTADO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_PORCENTAJE_RENOVACION SET "
                      + "AGRUPACION_F=?, "
                      + "PLAZO=?, "
                      + "IGUAL=?, "
                      + "DOWNGRADE=?, "
                      + "MAYOR=?, "
                      + "DESCRIPCION=?, "
                      + "ESTADO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION_F);
                    stmt.setInt(2,PLAZO);
                    stmt.setDouble(3,IGUAL);
                    stmt.setDouble(4,DOWNGRADE);
                    stmt.setString(5,MAYOR);
                    stmt.setString(6,DESCRIPCION);
                    stmt.setInt(7,ESTADO);
                    stmt.setInt(8,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
     
    /**
     * Soft delete for TBCP_PORCENTAJE_RENOVACION: sets ESTADO to 0 and keeps the row.
     */
    public static ResultadoPrepararInsert construirDelPOR_RENOVA(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_PORCENTAJE_RENOVACION SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Prepares one TBCP_RESUMEN_EJECUTIVO row for a PERIODO. It carries two leading text columns,
     * CODIGO_TP and EJECUTIVO, so the amounts start at index 3.
     */
    public static ResultadoPrepararInsert construirRESUMEN_EJECUTIVO(
            String CODIGO_TP,
            String EJECUTIVO,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            Connection conn
    ){
        try {
            // Fourteen columns and fourteen placeholders; the setters below must cover indexes 1
            // to 14 in this order. Each concatenated piece after the first starts with a space so
            // the column names stay separated.
            String sql = "INSERT INTO TBCP_RESUMEN_EJECUTIVO("
                      + "CODIGO_TP, EJECUTIVO, VENTAS_MES, CLAWBACK,"
                      + " RENOVACIONES_F, DESCUENTOS, COMISIONES_MESES_VN,"
                      + " COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, R_SOPORTE," 
                      + " COMISION_TOTAL, ESTADO, PERIODO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,CODIGO_TP);
                    stmt.setString(2,EJECUTIVO);
                    stmt.setDouble(3,VENTAS_MES);
                    stmt.setDouble(4,CLAWBACK);
                    stmt.setDouble(5,RENOVACIONES_F);
                    stmt.setDouble(6,DESCUENTOS);
                    stmt.setDouble(7,COMISIONES_MESES_VN);
                    stmt.setDouble(8,COMISIONES_MESES_RF);
                    stmt.setDouble(9,AJUSTES);
                    stmt.setDouble(10,R_COMERCIAL);
                    stmt.setDouble(11,R_SOPORTE);
                    stmt.setDouble(12,COMISION_TOTAL);
                    stmt.setInt(13,ESTADO);
                    stmt.setInt(14,PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
      /**
       * Full-row update of TBCP_RESUMEN_EJECUTIVO by ID. Fourteen data columns take indexes 1 to
       * 14, so the ID binds at 15.
       */
      public static ResultadoPrepararInsert construirUpRESUMEN_EJECUTIVO(
            String CODIGO_TP,
            String EJECUTIVO,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_EJECUTIVO SET "
                      + "CODIGO_TP=?, "
                      + "EJECUTIVO=?, "
                      + "VENTAS_MES=?, "
                      + "CLAWBACK=?, "
                      + "RENOVACIONES_F=?, " 
                      + "DESCUENTOS=?, "
                      + "COMISIONES_MESES_VN=?, "
                      + "COMISIONES_MESES_RF=?, "
                      + "AJUSTES=?, "
                      + "R_COMERCIAL=?, "
                      + "R_SOPORTE=?, "
                      + "COMISION_TOTAL=?, "
                      + "ESTADO=?, "
                      + "PERIODO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,CODIGO_TP);
                    stmt.setString(2,EJECUTIVO);
                    stmt.setDouble(3,VENTAS_MES);
                    stmt.setDouble(4,CLAWBACK);
                    stmt.setDouble(5,RENOVACIONES_F);
                    stmt.setDouble(6,DESCUENTOS);
                    stmt.setDouble(7,COMISIONES_MESES_VN);
                    stmt.setDouble(8,COMISIONES_MESES_RF);
                    stmt.setDouble(9,AJUSTES);
                    stmt.setDouble(10,R_COMERCIAL);
                    stmt.setDouble(11,R_SOPORTE);
                    stmt.setDouble(12,COMISION_TOTAL);
                    stmt.setInt(13,ESTADO);
                    stmt.setInt(14,PERIODO);
                    // The ID is bound last to match the WHERE clause at the end of the SQL.
                    stmt.setInt(15,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
      
      /**
       * Soft delete for TBCP_RESUMEN_EJECUTIVO: sets ESTADO to 0 and keeps the row.
       */
      public static ResultadoPrepararInsert construirDelRESUMEN_EJECUTIVO(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_EJECUTIVO SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Same amounts as the executive summary, but with a single leading text column. Every index is
     * therefore one lower: VENTAS_MES binds at 2 here but at 3 in the executive builder, so setter
     * lines cannot be copied across unchanged.
     */
    public static ResultadoPrepararInsert construirRESUMEN_COORDINACION(
            String COORDINACION,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            Connection conn
    ){
        try {
            // "COORDINACION,VENTAS_MES" has no space after the comma, which SQL accepts. Thirteen
            // columns match thirteen placeholders.
            String sql = "INSERT INTO TBCP_RESUMEN_COORDINACION("
                      + "COORDINACION,VENTAS_MES, CLAWBACK,"
                      + " RENOVACIONES_F, DESCUENTOS, COMISIONES_MESES_VN,"
                      + " COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, R_SOPORTE," 
                      + " COMISION_TOTAL, ESTADO, PERIODO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,COORDINACION);
                    stmt.setDouble(2,VENTAS_MES);
                    stmt.setDouble(3,CLAWBACK);
                    stmt.setDouble(4,RENOVACIONES_F);
                    stmt.setDouble(5,DESCUENTOS);
                    stmt.setDouble(6,COMISIONES_MESES_VN);
                    stmt.setDouble(7,COMISIONES_MESES_RF);
                    stmt.setDouble(8,AJUSTES);
                    stmt.setDouble(9,R_COMERCIAL);
                    stmt.setDouble(10,R_SOPORTE);
                    stmt.setDouble(11,COMISION_TOTAL);
                    stmt.setInt(12,ESTADO);
                    stmt.setInt(13,PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
      /**
       * Full-row update of TBCP_RESUMEN_COORDINACION. Thirteen data columns take indexes 1 to 13,
       * so the ID binds at 14.
       */
      public static ResultadoPrepararInsert construirUpRESUMEN_COORDINACION(
            String COORDINACION,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_COORDINACION SET "
                      + "COORDINACION=?, "
                      + "VENTAS_MES=?, "
                      + "CLAWBACK=?, "
                      + "RENOVACIONES_F=?, " 
                      + "DESCUENTOS=?, "
                      + "COMISIONES_MESES_VN=?, "
                      + "COMISIONES_MESES_RF=?, "
                      + "AJUSTES=?, "
                      + "R_COMERCIAL=?, "
                      + "R_SOPORTE=?, "
                      + "COMISION_TOTAL=?, "
                      + "ESTADO=?, "
                      + "PERIODO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,COORDINACION);
                    stmt.setDouble(2,VENTAS_MES);
                    stmt.setDouble(3,CLAWBACK);
                    stmt.setDouble(4,RENOVACIONES_F);
                    stmt.setDouble(5,DESCUENTOS);
                    stmt.setDouble(6,COMISIONES_MESES_VN);
                    stmt.setDouble(7,COMISIONES_MESES_RF);
                    stmt.setDouble(8,AJUSTES);
                    stmt.setDouble(9,R_COMERCIAL);
                    stmt.setDouble(10,R_SOPORTE);
                    stmt.setDouble(11,COMISION_TOTAL);
                    stmt.setInt(12,ESTADO);
                    stmt.setInt(13,PERIODO);
                    stmt.setInt(14,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
      
      /**
       * Soft delete for TBCP_RESUMEN_COORDINACION: sets ESTADO to 0 and keeps the row.
       */
      public static ResultadoPrepararInsert construirDelRESUMEN_COORDINACION(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_COORDINACION SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
     /**
      * Prepares one TBCP_RESUMEN_GERENCIA row. The layout is the same as the coordination summary,
      * with GERENCIA at index 1 and thirteen placeholders in all.
      */
     public static ResultadoPrepararInsert construirRESUMEN_GERENCIA(
            String GERENCIA,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            Connection conn
    ){
        try {
            String sql = "INSERT INTO TBCP_RESUMEN_GERENCIA("
                      + "GERENCIA, VENTAS_MES, CLAWBACK,"
                      + " RENOVACIONES_F, DESCUENTOS, COMISIONES_MESES_VN,"
                      + " COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, R_SOPORTE," 
                      + " COMISION_TOTAL, ESTADO, PERIODO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,GERENCIA);
                    stmt.setDouble(2,VENTAS_MES);
                    stmt.setDouble(3,CLAWBACK);
                    stmt.setDouble(4,RENOVACIONES_F);
                    stmt.setDouble(5,DESCUENTOS);
                    stmt.setDouble(6,COMISIONES_MESES_VN);
                    stmt.setDouble(7,COMISIONES_MESES_RF);
                    stmt.setDouble(8,AJUSTES);
                    stmt.setDouble(9,R_COMERCIAL);
                    stmt.setDouble(10,R_SOPORTE);
                    stmt.setDouble(11,COMISION_TOTAL);
                    stmt.setInt(12,ESTADO);
                    stmt.setInt(13,PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
      /**
       * Full-row update of TBCP_RESUMEN_GERENCIA by ID, with the ID bound last at index 14.
       */
      public static ResultadoPrepararInsert construirUpRESUMEN_GERENCIA(
            String GERENCIA,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_GERENCIA SET "
                      + "GERENCIA=?, "
                      + "VENTAS_MES=?, "
                      + "CLAWBACK=?, "
                      + "RENOVACIONES_F=?, " 
                      + "DESCUENTOS=?, "
                      + "COMISIONES_MESES_VN=?, "
                      + "COMISIONES_MESES_RF=?, "
                      + "AJUSTES=?, "
                      + "R_COMERCIAL=?, "
                      + "R_SOPORTE=?, "
                      + "COMISION_TOTAL=?, "
                      + "ESTADO=?, "
                      + "PERIODO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,GERENCIA);
                    stmt.setDouble(2,VENTAS_MES);
                    stmt.setDouble(3,CLAWBACK);
                    stmt.setDouble(4,RENOVACIONES_F);
                    stmt.setDouble(5,DESCUENTOS);
                    stmt.setDouble(6,COMISIONES_MESES_VN);
                    stmt.setDouble(7,COMISIONES_MESES_RF);
                    stmt.setDouble(8,AJUSTES);
                    stmt.setDouble(9,R_COMERCIAL);
                    stmt.setDouble(10,R_SOPORTE);
                    stmt.setDouble(11,COMISION_TOTAL);
                    stmt.setInt(12,ESTADO);
                    stmt.setInt(13,PERIODO);
                    stmt.setInt(14,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
      
      /**
       * Soft delete for TBCP_RESUMEN_GERENCIA: sets ESTADO to 0 and keeps the row.
       */
      public static ResultadoPrepararInsert construirDelRESUMEN_GERENCIA(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_GERENCIA SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Prepares an insert into TBCP_INDICADORES of one KPI value and its META for a CODIGO_TP,
     * segment and PERIODO. The three text columns come first, so KPI binds at index 4.
     */
    public static ResultadoPrepararInsert construirINDICADOR(
            String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String SEGMENTO,
            double KPI,
            double META,
            int ESTADO,
            int PERIODO,
            Connection conn
    ){
        try {
            // Seven columns match seven placeholders. The closing parenthesis must stay at the end
            // of the column list, because no space precedes VALUES.
            String sql = "INSERT INTO TBCP_INDICADORES("
                      + "CODIGO_TP, NOMBRE_EJECUTIVO, SEGMENTO, KPI, META, ESTADO, PERIODO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,CODIGO_TP);
                    stmt.setString(2,NOMBRE_EJECUTIVO);
                    stmt.setString(3,SEGMENTO);
                    stmt.setDouble(4,KPI);
                    stmt.setDouble(5,META);
                    stmt.setInt(6,ESTADO);
                    stmt.setInt(7,PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
}
