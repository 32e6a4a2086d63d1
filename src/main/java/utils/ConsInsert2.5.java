package utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Statement builders for the CARGA_DESCUENTOS, CLAWBACK, EJECUTIVO_B, EJECUTIVO_B_VN and
 * EJECUTIVO_B_RF tables, each returning a prepared statement wrapped in a ResultadoPrepararInsert.
 */
public class ConsInsert2 {

    
    /**
     * Soft delete: the row stays in TBCP_CARGA_DESCUENTOS and only its ESTADO becomes 0. The
     * statement is only prepared here, not run. The caller executes and closes it, and keeps
     * ownership of the connection.
     */
    public static ResultadoPrepararInsert construirDelCARGA_DESCUENTOS(int ID, Connection conn){
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CARGA_DESCUENTOS "
                    + "SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            // Status 0 with "OK" means stmt carries every parameter. On status 1 the statement is
            // null and the last field holds the exception text, so callers must check the status
            // before using the statement.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {   
            // Failure is reported only on standard output: first the marker "Construccion", then
            // the exception text. Nothing is rethrown, so the caller learns of it only through the
            // returned status.
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
//CARGA DESCUENTOS CLAWBACK
    public static ResultadoPrepararInsert construirCLAWBACK(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String COORDINADOR,
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,
            String NUM_ENLACE,
            String ORDEN_TRABAJO,
            String TELEFONO,
            String ANEXO,
            String TIPO_PRODUCTO,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            String CODIGO_PLAN,
            String NOMBRE_PLAN,
            int PLAZO_CONTRATO,
            double MONTO_MENSUAL,
            String COM_COMISIONES,
            String EXCEPCION,
            double BASE_PAGO,
            double COMISION,
            double CLAWBACK,
            double COMISION_PENDIENTE,
            String ESTADO_INSTALACION,
            String ESTADO_ORDEN,
            String ESTADO_LIN_SERV,
            String PAGO_MENSUALIDAD,
            String NUM_FACTURA,
            int PERIODO,
            double REFERENCIA,
            int ESTADO,
            Connection conn){
        try {
            // The string pieces are joined without spaces. "NOMBRE_CLIENTE,FECHA_TRANSACCION" and
            // "ESTADO)VALUES" still parse because a comma or parenthesis ends the token. A piece
            // that ends in a bare name would fuse with the first word of the next piece.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO "
                    + "TBCP_CLAWBACK (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, "
                    + "GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE,"
                    + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, "
                    + "TIPO_PRODUCTO, TIPO_TRANSACCION,  NOMBRE_PRODUCTO, CODIGO_PLAN, "
                    + "NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, "
                    + "EXCEPCION,  BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, "
                    + "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, "
                    + "NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // Indices follow the column list one for one. Adding or removing a column means
            // renumbering every later index and changing the placeholder count (33 here) together.
            // Otherwise values land in the wrong columns, or the statement fails when run.
            stmt.setString(1, CODIGO_TP);                   //1
            stmt.setString(2, NOMBRE_EJECUTIVO);            //2
            stmt.setString(3, COORDINADOR);                 //3
            stmt.setString(4, GERENTE);                     //4
            stmt.setString(5, SEGMENTO);                    //5
            stmt.setString(6, CODIGO_CLIENTE);              //6
            stmt.setString(7, NOMBRE_CLIENTE);              //7
            // The transaction date goes through dateFormat and is bound as text, so the column
            // receives the string dateFormat returns, not a JDBC date value.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));            //8
            stmt.setString(9, NUM_ENLACE);                  //9
            stmt.setString(10, ORDEN_TRABAJO);              //10
            stmt.setString(11, TELEFONO);                   //11
            stmt.setString(12, ANEXO);                      //12
            stmt.setString(13, TIPO_PRODUCTO);              //13
            stmt.setString(14, TIPO_TRANSACCION);           //14
            stmt.setString(15, NOMBRE_PRODUCTO);            //15
            stmt.setString(16, CODIGO_PLAN);                //16
            stmt.setString(17, NOMBRE_PLAN);                //17
            // The int and double parameters are primitives, so these columns never receive SQL
            // NULL from this method. A caller with no value must still pass a number.
            stmt.setInt(18, PLAZO_CONTRATO);                //18
            stmt.setDouble(19, MONTO_MENSUAL);              //19
            stmt.setString(20, COM_COMISIONES);             //20
            stmt.setString(21, EXCEPCION);                  //21
            stmt.setDouble(22, BASE_PAGO);                  //22
            stmt.setDouble(23, COMISION);                   //23
            stmt.setDouble(24, CLAWBACK);                   //24
            stmt.setDouble(25, COMISION_PENDIENTE);         //25
            stmt.setString(26, ESTADO_INSTALACION);         //26
            stmt.setString(27, ESTADO_ORDEN);               //27
            stmt.setString(28, ESTADO_LIN_SERV);            //28
            stmt.setString(29, PAGO_MENSUALIDAD);           //29
            stmt.setString(30, NUM_FACTURA);                //30
            stmt.setInt(31, PERIODO);                       //31
            stmt.setDouble(32, REFERENCIA);                 //32
            // ESTADO comes from the caller. The delete builders write 0 to this column, so an
            // insert with 0 produces a row marked the same way as a deleted one.
            stmt.setInt(33, ESTADO);                        //33
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Full overwrite of one TBCP_CLAWBACK row. Every column, ESTADO included, is set from the
     * arguments, so changing one field still requires passing all current values back in. If no
     * row has the ID, the UPDATE changes nothing and raises no error.
     */
    public static ResultadoPrepararInsert construirUpCLAWBACK(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String COORDINADOR,
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,
            String NUM_ENLACE,
            String ORDEN_TRABAJO,
            String TELEFONO,
            String ANEXO,
            String TIPO_PRODUCTO,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            String CODIGO_PLAN,
            String NOMBRE_PLAN,
            int PLAZO_CONTRATO,
            double MONTO_MENSUAL,
            String COM_COMISIONES,
            String EXCEPCION,
            double BASE_PAGO,
            double COMISION,
            double CLAWBACK,
            double COMISION_PENDIENTE,
            String ESTADO_INSTALACION,
            String ESTADO_ORDEN,
            String ESTADO_LIN_SERV,
            String PAGO_MENSUALIDAD,
            String NUM_FACTURA,
            int PERIODO,
            double REFERENCIA,
            int ESTADO,
            int ID,
            Connection conn){
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CLAWBACK SET "
                    + "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, "
                    + "GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, "
                    + "FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, "
                    + "TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, "
                    + "NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, "
                    + "EXCEPCION=?, BASE_PAGO=?, COMISION=?, CLAWBACK=?, COMISION_PENDIENTE=?, "
                    + "ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, "
                    + "NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);                   //1
            stmt.setString(2, NOMBRE_EJECUTIVO);            //2
            stmt.setString(3, COORDINADOR);                 //3
            stmt.setString(4, GERENTE);                     //4
            stmt.setString(5, SEGMENTO);                    //5
            stmt.setString(6, CODIGO_CLIENTE);              //6
            stmt.setString(7, NOMBRE_CLIENTE);              //7
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));            //8
            stmt.setString(9, NUM_ENLACE);                  //9
            stmt.setString(10, ORDEN_TRABAJO);              //10
            stmt.setString(11, TELEFONO);                   //11
            stmt.setString(12, ANEXO);                      //12
            stmt.setString(13, TIPO_PRODUCTO);              //13
            stmt.setString(14, TIPO_TRANSACCION);           //14
            stmt.setString(15, NOMBRE_PRODUCTO);            //15
            stmt.setString(16, CODIGO_PLAN);                //16
            stmt.setString(17, NOMBRE_PLAN);                //17
            stmt.setInt(18, PLAZO_CONTRATO);                //18
            stmt.setDouble(19, MONTO_MENSUAL);              //19
            stmt.setString(20, COM_COMISIONES);             //20
            stmt.setString(21, EXCEPCION);                  //21
            stmt.setDouble(22, BASE_PAGO);                  //22
            stmt.setDouble(23, COMISION);                   //23
            stmt.setDouble(24, CLAWBACK);                   //24
            stmt.setDouble(25, COMISION_PENDIENTE);         //25
            stmt.setString(26, ESTADO_INSTALACION);         //26
            stmt.setString(27, ESTADO_ORDEN);               //27
            stmt.setString(28, ESTADO_LIN_SERV);            //28
            stmt.setString(29, PAGO_MENSUALIDAD);           //29
            stmt.setString(30, NUM_FACTURA);                //30
            stmt.setInt(31, PERIODO);                       //31
            stmt.setDouble(32, REFERENCIA);                 //32
            stmt.setInt(33, ESTADO);                        //33
            // ID binds last because WHERE ID=? follows the 33 SET placeholders: 33 + 1 = 34.
            // Adding a SET column moves it to 35.
            stmt.setInt(34, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Soft delete on TBCP_CLAWBACK: ESTADO is set to 0 and the row is kept.
     */
    public static ResultadoPrepararInsert construirDelCLAWBACK(int ID, Connection conn){
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CLAWBACK "
                    + "SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {   
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
//CARGA_DESCUENTOS_EJECUTIVO_B
    public static ResultadoPrepararInsert construirEJECUTIVO_B(String CODIGO_TP, 
            String NOMBRE_EJECUTIVO,
            int ESTADO,
            Connection conn){
        try {
            // The target table is TBCP_EJECUTIVO_BAJA, with only three columns.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_EJECUTIVO_BAJA "
                    + "(CODIGO_TP, NOMBRE, ESTADO)VALUES (?, ?, ?)");
            stmt.setString(1, CODIGO_TP);           //1
            // NOMBRE_EJECUTIVO fills the column NOMBRE. This table names it differently from the
            // other tables written in this class.
            stmt.setString(2, NOMBRE_EJECUTIVO);    //2
            stmt.setInt(3, ESTADO);                 //3
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    // actualizar ejecutivo de baja
    public static ResultadoPrepararInsert construirUpEJECUTIVO_B(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            int ESTADO,
            int ID,
            Connection conn){
        try {
            // All three columns are overwritten, so the caller must pass the current CODIGO_TP and
            // name even when only ESTADO changes.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_BAJA SET CODIGO_TP=?, NOMBRE=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);           //1
            stmt.setString(2, NOMBRE_EJECUTIVO);    //2
            stmt.setInt(3, ESTADO);                 //3
            // WHERE ID=? follows three SET placeholders, so ID is index 3 + 1 = 4.
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Soft delete on TBCP_EJECUTIVO_BAJA: ESTADO is set to 0 and the row is kept.
     */
    public static ResultadoPrepararInsert construirDelEJECUTIVO_B(int ID, Connection conn){
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_BAJA "
                    + "SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {   
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

//CARGA_DESCUENTOS_EJECUTIVO_VALIDACION_NUM
    public static ResultadoPrepararInsert construirEJECUTIVO_B_VN(String CODIGO_TP, 
            String NOMBRE_EJECUTIVO,
            String COORDINADOR,
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,
            String NUM_ENLACE,
            String TELEFONO,
            String ANEXO,
            String TIPO_PRODUCTO,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            String CODIGO_PLAN,
            String NOMBRE_PLAN,
            int PLAZO_CONTRATO,
            double MONTO_MENSUAL,
            String COM_COMISIONES,
            String EXCEPCION,
            double BASE_PAGO,
            double COMISION,
            double COMISION_PAGADA,
            double COMISION_PENDIENTE,
            int PERIODO,
            int ESTADO,
            double REFERENCIA,
            Connection conn){
        try {
            // This table has 27 placeholders, COMISION_PAGADA in place of CLAWBACK, and no
            // ORDEN_TRABAJO. PERIODO, ESTADO and REFERENCIA come in that order, unlike PERIODO,
            // REFERENCIA and ESTADO in the CLAWBACK builders. Both the argument order and
            // positions 25 to 27 therefore differ between the two.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_EJECUTIVO_B_VN (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, "
                    + "SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, "
                    + "NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, "
                    + "COMISION_PAGADA, COMISION_PENDIENTE, PERIODO, ESTADO, REFERENCIA)"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);           //1
            stmt.setString(2, NOMBRE_EJECUTIVO);    //2
            stmt.setString(3, COORDINADOR);         //3
            stmt.setString(4, GERENTE);             //4
            stmt.setString(5, SEGMENTO);            //5            
            stmt.setString(6, CODIGO_CLIENTE);      //6
            stmt.setString(7, NOMBRE_CLIENTE);      //7
            // As in the CLAWBACK builders, the date passes through dateFormat and is bound as
            // text.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));       //8
            stmt.setString(9, NUM_ENLACE);          //9
            stmt.setString(10, TELEFONO);           //10
            stmt.setString(11, ANEXO);              //11
            stmt.setString(12, TIPO_PRODUCTO);      //12            
            stmt.setString(13, TIPO_TRANSACCION);   //13
            stmt.setString(14, NOMBRE_PRODUCTO);    //14
            stmt.setString(15, CODIGO_PLAN);        //15
            stmt.setString(16, NOMBRE_PLAN);        //16
            stmt.setInt(17, PLAZO_CONTRATO);        //17
            stmt.setDouble(18, MONTO_MENSUAL);      //18
            stmt.setString(19, COM_COMISIONES);     //19
            stmt.setString(20, EXCEPCION);          //20            
            stmt.setDouble(21, BASE_PAGO);          //21
            stmt.setDouble(22, COMISION);           //22            
            stmt.setDouble(23, COMISION_PAGADA);    //23
            stmt.setDouble(24, COMISION_PENDIENTE); //24
            stmt.setInt(25, PERIODO);               //25
            stmt.setInt(26, ESTADO);                //26
            stmt.setDouble(27, REFERENCIA);         //27
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
        // actualizar ejecutivo de baja
    public static ResultadoPrepararInsert construirUpEJECUTIVO_B_VN(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String COORDINADOR, 
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,
            String NUM_ENLACE,
            String TELEFONO,
            String ANEXO,
            String TIPO_PRODUCTO,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            String CODIGO_PLAN,
            String NOMBRE_PLAN,
            int PLAZO_CONTRATO,
            double MONTO_MENSUAL,
            String COM_COMISIONES,
            String EXCEPCION,
            double BASE_PAGO,
            double COMISION,
            double COMISION_PAGADA,
            double COMISION_PENDIENTE,
            int PERIODO,
            int ESTADO,
            double REFERENCIA,
            int ID,
            Connection conn){
        try {
            // Full overwrite of one TBCP_EJECUTIVO_B_VN row, ESTADO included, so every current
            // value must be passed back in.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_B_VN SET CODIGO_TP=?, "
                    + "NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, "
                    + "FECHA_TRANSACCION=?, NUM_ENLACE=?, TELEFONO=?, ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, "
                    + "CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, "
                    + "COMISION=?, COMISION_PAGADA=?, COMISION_PENDIENTE=?, PERIODO=?, ESTADO=?, REFERENCIA=?  WHERE ID=?");
            stmt.setString(1, CODIGO_TP);           //1
            stmt.setString(2, NOMBRE_EJECUTIVO);    //2
            stmt.setString(3, COORDINADOR);         //3
            stmt.setString(4, GERENTE);             //4
            stmt.setString(5, SEGMENTO);            //5            
            stmt.setString(6, CODIGO_CLIENTE);      //6
            stmt.setString(7, NOMBRE_CLIENTE);      //7
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);          //9
            stmt.setString(10, TELEFONO);           //10
            stmt.setString(11, ANEXO);              //11
            stmt.setString(12, TIPO_PRODUCTO);      //12            
            stmt.setString(13, TIPO_TRANSACCION);   //13
            stmt.setString(14, NOMBRE_PRODUCTO);    //14
            stmt.setString(15, CODIGO_PLAN);        //15
            stmt.setString(16, NOMBRE_PLAN);        //16
            stmt.setInt(17, PLAZO_CONTRATO);        //17
            stmt.setDouble(18, MONTO_MENSUAL);      //18
            stmt.setString(19, COM_COMISIONES);     //19
            stmt.setString(20, EXCEPCION);  
            stmt.setDouble(21, BASE_PAGO);          //21
            stmt.setDouble(22, COMISION);           //22            
            stmt.setDouble(23, COMISION_PAGADA);    //23
            stmt.setDouble(24, COMISION_PENDIENTE); //24
            stmt.setInt(25, PERIODO);               //25
            stmt.setInt(26, ESTADO);                //26
            stmt.setDouble(27, REFERENCIA);         //27
            // WHERE ID=? follows the 27 SET placeholders, so ID is index 27 + 1 = 28. Adding a SET
            // column shifts it.
            stmt.setInt(28, ID);                    //28
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    
    /**
     * Soft delete on TBCP_EJECUTIVO_B_VN: ESTADO is set to 0 and the row is kept.
     */
    public static ResultadoPrepararInsert construirDelEJECUTIVO_B_VN(int ID, Connection conn){
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_B_VN "
                    + "SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {   
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }  
    
//CARGA_DESCUENTOS_EJECUTIVO_RF
    public static ResultadoPrepararInsert construirEJECUTIVO_B_RF(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String COORDINADOR,
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,    //8
            String NUM_ENLACE,
            int ORDEN,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            int PLAZO_CONTRATO,
            double VALOR_ANT,
            double VALOR_ACT,
            double DIFERENCIA,
            String COMENTARIO,
            double MONTO_MENS,
            double BASE_PAGO,
            double COMISION_PENDIENTE,
            int PERIODO,
            int ESTADO,
            double REFERENCIA,
            Connection conn){
        try {
            // This insert has 23 placeholders. Its column order differs from the other tables, so
            // indices here cannot be copied from the CLAWBACK or VN builders.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_EJECUTIVO_B_RF (CODIGO_TP, NOMBRE_EJECUTIVO, "
                    + "COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, "
                    + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN, TIPO_TRANSACCION, "
                    + "NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT, VALOR_ACT, "
                    + "DIFERENCIA, COMENTARIO, MONTO_MENS, BASE_PAGO, COMISION_PENDIENTE, PERIODO, ESTADO, REFERENCIA)"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);               //1
            stmt.setString(2, NOMBRE_EJECUTIVO);        //2
            stmt.setString(3, COORDINADOR);             //3
            stmt.setString(4, GERENTE);                 //4
            stmt.setString(5, SEGMENTO);                //5
            
            stmt.setString(6, CODIGO_CLIENTE);          //6
            stmt.setString(7, NOMBRE_CLIENTE);          //7
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));        //8
            stmt.setString(9, NUM_ENLACE);              //9
            // ORDEN is bound as an int here, while ORDEN_TRABAJO in TBCP_CLAWBACK is bound as a
            // string.
            stmt.setInt(10, ORDEN);          //10
            
            stmt.setString(11, TIPO_TRANSACCION);       //11
            stmt.setString(12, NOMBRE_PRODUCTO);        //12
            stmt.setInt(13, PLAZO_CONTRATO);                    //13
            stmt.setDouble(14, VALOR_ANT);              //14
            stmt.setDouble(15, VALOR_ACT);              //15
            
            // DIFERENCIA is stored exactly as passed. Nothing here computes it from VALOR_ANT and
            // VALOR_ACT.
            stmt.setDouble(16, DIFERENCIA);             //16
            stmt.setString(17, COMENTARIO);             //17
            // The column is MONTO_MENS, not MONTO_MENSUAL as in the CLAWBACK and VN tables.
            stmt.setDouble(18, MONTO_MENS);             //18
            stmt.setDouble(19, BASE_PAGO);              //19
            stmt.setDouble(20, COMISION_PENDIENTE);     //20
            
            stmt.setInt(21, PERIODO);                   //21
            // ESTADO again comes from the caller. A value of 0 matches the mark the delete
            // builders use for removed rows.
            stmt.setInt(22, ESTADO);                    //22
            stmt.setDouble(23, REFERENCIA);             //23
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    

}
