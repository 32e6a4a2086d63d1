/*
 * Runs one period's batch over a set of order rows and records each row's order and installation
 * state. procesar opens two connections and then calls three steps in order: actualizaAnteriores,
 * getData, and procesarData. procesarData reads the period's rows through conn2. For each row it
 * looks up the order's state through conn and writes the state back with an update. Errors are not
 * thrown to the caller; every step records them in the shared restultCode, mensaje and descripcion
 * fields, and only procesarData checks that code before doing its work.
 */
package formula;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.validaciones;

public class pprf {
    /**
     * Used for the lookups, inserts and updates run for each row, and for the final file-state
     * update.
     */
    private Connection conn;
    /**
     * procesarData iterates its row set on this connection, while every statement issued for a row
     * goes through conn, so the open cursor is kept apart from those statements.
     */
    private Connection conn2;
    private int periodo;
    private ResultSet rs_data;
    private ResultSet rs_data2;
    private ResultSet rs_data_t;
    private ResultSet rs_data_v;
    /**
     * Zero means no error recorded. setError stores 1, and validarDatos copies whatever code a
     * failed select returned.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
        //para datos de anteriores
    private int restultCode2 = 0;
    /**
     * These three are filled only by validarDatos2, so a failed select in enviarAnteriores2 leaves
     * the main result fields untouched.
     */
    private String mensaje2 = "";
    private String descripcion2 = "";
    private utils.ConsSelect cons;
    private String user;
    private long archi;
    /**
     * Holds the state of the current row. procesarData clears it before each row,
     * obtenerDatosFactura fills it, and actualizaPPRF receives estadoOrden and estadoInstalacion.
     */
    private String estadoOrden = "";
    private String estadoInstalacion = "";
    private String comentario = "";
    private String primeraFactura = "";
    private String NoFactura = "";
    private String AnexoPadre = "";
    private String pagoMensualidad = "";
    
//----------------------------------------------------------------------------------------------    
    public pprf (int periodo, String p_user, long p_archi){
        // Only stores the arguments; no connection is opened until procesar runs.
        this.periodo = periodo;
        cons = new ConsSelect();
        user = p_user;
        archi = p_archi;
    }
//----------------------------------------------------------------------------------------------    
    public void procesar (){
        //Obtiene conexiones a las BD
        db.conn conexion = new db.conn();
        // Two separate connections are opened so that procesarData can keep one result set open
        // while it executes statements on the other.
        db.conn conexion2 = new db.conn();
        this.conn = conexion.getConn();
        this.conn2 = conexion2.getConn();
        // actualizaAnteriores and getData run even when an earlier step has recorded an error;
        // only procesarData skips its work when restultCode is non-zero.
        actualizaAnteriores ();
        getData();
        procesarData();
        Operaciones conf = new Operaciones(conn);
        // archi identifies the file record whose state is updated once the steps have run.
        conf.ActualizaEstadoArchivo(archi);
        // The connections are closed after the file state is updated, whether or not any step
        // recorded an error, because step failures are stored in fields rather than thrown.
        conexion.ConnectionClose();
        conexion2.ConnectionClose();
    }
    //----------------------------------------------------------------------------------------------    
    public void getData (){
        // Executes the period's insert-select statement on conn. Any failure sets code 1 with the
        // exception text, and the statement is closed in finally, where a failure to close is
        // ignored.
        ResultadoPrepararInsert ventas =  utils.ConsInsert.construirSelect_Insert_PPRF (periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
        }
        catch (Exception ex){
            setError (1,"ERROR",ex.toString());
        }
        finally{
            try{ stmt.close(); }catch (Exception e){}
        }
    }
    //----------------------------------------------------------------------------------------------    
    public void actualizaAnteriores (){
        // Executes the period's update statement before getData inserts the new rows. The error
        // handling and closing follow the same pattern as getData.
        ResultadoPrepararUpdate ventas =  utils.ConsUpdate.construirActualizapprf(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
        }
        catch (Exception ex){
            setError (1,"ERROR",ex.toString());
        }
        finally{
            try{ stmt.close(); }catch (Exception e){}
        }
    }
    //----------------------------------------------------------------------------------------------    
    private void procesarData(){
        // If either earlier step failed, no row is processed and the code set by that failure is
        // kept.
        if (restultCode==0){
            try{
                db.viewTableObj objVT = new db.viewTableObj();
                //Obtiene todas las transacciones
                ResultadoSelect result = objVT.viewTableObjSet (conn2, ConsSelect.construirPPRF(this.periodo+""));
                // validarDatos returns null when the select failed and copies its code into
                // restultCode, so the check below also keeps a null set from being read.
                rs_data = validarDatos(result);
                if (this.restultCode == 0) {
            
                    String Mensaje;
                    Mensaje = "SYS:";
                    //Obtiene la información de la transaccion actual
                    while (rs_data.next()) {
                        
                        // Resetting here keeps values from the previous row out of this row's
                        // update. These two fields are cleared to an empty string, and the others
                        // to a single space.
                        estadoOrden = "";
                        estadoInstalacion = "";
                        comentario = " ";
                        primeraFactura = " ";
                        NoFactura = " ";
                        AnexoPadre = " ";
                        pagoMensualidad = " ";
                       
                        long ID = validaciones.validarLong (rs_data.getString ("ID"));
                        String ORDEN_TRABAJO = validaciones.validarString(rs_data.getString("NUM_ORDEN"));
                                    
                        // The returned state is 0 for OC/IC or OT, 2 for an empty order state, and
                        // 1 for any other value.
                        int estado = obtenerInformacion(ORDEN_TRABAJO, ID);
                        
                        //Actualización de tabla principal
                        ResultadoPrepararUpdate PrepIns =  ConsUpdate.actualizaPPRF(conn, estadoOrden, estadoInstalacion, ID, estado, periodo);
                        PreparedStatement stmt = PrepIns.getRs();
                        try{
                                                
                            stmt.execute();
                        }

                        catch (Exception ex){
                            setError (1,"ERROR",ex.toString());
                        }
                        finally{
                            try{ stmt.close(); }catch (Exception e){}
                        }
                                    
                    }
                                
                }
                objVT.closeRs();
                objVT.closeStmt();
            }
            catch(SQLException ex){
                // An SQLException from next() or from the lookup, which obtenerDatosFactura
                // rethrows, ends the loop for all remaining rows.
                setError (1,"ERROR3:",ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
            
    }
    //----------------------------------------------------------------------------------------------
    //obtiene la información sobre el estado de la orden de trabajo
    private int obtenerInformacion(String ORDEN_TRABAJO, long ID) throws SQLException {
        // Adds nothing to the result; it returns the invoice lookup's state code unchanged.
        return obtenerDatosFactura(ORDEN_TRABAJO, ID);
    }
    //-----------------------------------------------------------------------------------------------
    //Obtiene datos sobre la factura
    private int obtenerDatosFactura(String ORDEN_TRABAJO, long ID) throws SQLException {
        // The result starts at 1 and stays 1 unless one of the order-state cases below matches.
        boolean existeFactura = false, yaFuePagada = false;
        int result = 1;
        
        db.viewTableObj objVT; 
        objVT = new db.viewTableObj(); 
        //Obtiene datos de la Orden de trabajo
        try{
            //RESULTADOS DE LA VISTA
            nodoRespuesta infoFact;
            // Reads the order's state through conn, and its values replace the row fields that
            // procesarData passes to actualizaPPRF.
            infoFact = objVT.viewTableDatosFact (conn,  ConsSelect.construirGetInfo(ORDEN_TRABAJO + ""));
            estadoOrden         = infoFact.estadoOrden;
            estadoInstalacion   = infoFact.estadoInstalacion;
            primeraFactura      = infoFact.primeraFactura;
            

        }
        catch(SQLException ex){
            
            Logger.getLogger(pprf.class.getName()).log(Level.SEVERE, null, ex);
            // The exception is rethrown after logging so that procesarData's catch records ERROR3
            // and stops the loop.
            throw ex;

        }
             
        // The comparisons trim and ignore case, so an order state of " oc " gives 0. An
        // installation state of IC also gives 0, whatever the order state is.
        if (estadoOrden.trim().compareToIgnoreCase("OC")==0 || estadoInstalacion.trim().compareToIgnoreCase ("IC")==0){
            result = 0;
        }
        else {
            // With order state OT and installation state not IC, the result is 0 and the row is
            // also passed to enviarAnteriores.
            if (estadoOrden.trim().compareToIgnoreCase("OT")==0){
                result = 0;
                enviarAnteriores(ID);
            }
            else {
                // The length test uses the untrimmed value, so an order state made only of spaces
                // gives 1, not 2.
                if (estadoOrden.length()==0)
                    result = 2;
            }
        }
        return result;
    }
   
    private void enviarAnteriores (long ID){
        
        // Writes the row with state 0 before the transfer. procesarData then runs the same update
        // again with the returned state, which is also 0.
        ResultadoPrepararUpdate PrepIns =  ConsUpdate.actualizaPPRF(conn, estadoOrden, estadoInstalacion, ID, 0, periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try{
                                
            stmt.execute();
        }

        catch (Exception ex){
            setError (1,"ERROR",ex.toString());
        }
        finally{
            try{ stmt.close(); }catch (Exception e){}
        }
        db.viewTableObj objVT = new db.viewTableObj();
        
        try{
            // A failed transfer only clears comentario and logs the error; restultCode is left
            // unchanged.
            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnviarMAnt(ID));
        }
        catch(SQLException ex){
            comentario = "";
            Logger.getLogger(pprf.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    //Envia los registros a pendientes anteriores
    private void enviarAnteriores2 (long ID){
        try{
            db.viewTableObj objVT = new db.viewTableObj();
            // Reads rows for this ID through conn2 and inserts each one through conn. Each column
            // value is converted with Operaciones.vString, vInt or vDouble to the type its
            // parameter takes.
            ResultadoSelect result = objVT.viewTableObjSet (conn2, ConsSelect.construirEnviarMAnt2(ID));
            rs_data2 = validarDatos2(result);
            // A failed select leaves rs_data2 null and restultCode2 non-zero, so the loop is
            // skipped.
            if (this.restultCode2 == 0) {
            
                String Mensaje;
                Mensaje = "SYS:";
                //Obtiene la información de la transaccion actual
                while (rs_data2.next()) {

                    ResultadoPrepararInsert ventas =  utils.ConsInsert2.construirPEND_ANT_F(
                                    (Operaciones.vString(rs_data2.getString ("CODIGO_TP"))),
                                    (Operaciones.vString(rs_data2.getString ("NOMBRE_EJECUTIVO"))),
                                    (Operaciones.vString(rs_data2.getString ("COORDINADOR"))),
                                    (Operaciones.vString(rs_data2.getString ("GERENTE"))),
                                    (Operaciones.vString(rs_data2.getString ("SEGMENTO"))),
                                    (Operaciones.vString(rs_data2.getString ("CODIGO_CLIENTE"))),
                                    (Operaciones.vString(rs_data2.getString ("NOMBRE_CLIENTE"))),
                                    (Operaciones.vString(rs_data2.getString ("FECHA_TRANSACCION"))),
                                    (Operaciones.vString(rs_data2.getString ("NUM_ENLACE"))),
                                    (Operaciones.vString(rs_data2.getString ("NUM_ORDEN"))),
                                    (Operaciones.vString(rs_data2.getString ("TIPO_TRANSACCION"))),
                                    (Operaciones.vString(rs_data2.getString ("NOMBRE_PRODUCTO"))),
                                    (Operaciones.vInt(rs_data2.getString ("PLAZO_CONTRATO"))),
                                    (Operaciones.vDouble(rs_data2.getString ("VALOR_ANT_USD"))),
                                    (Operaciones.vDouble(rs_data2.getString ("VALOR_ACT_USD"))),
                                    (Operaciones.vDouble(rs_data2.getString ("DIFERENCIA"))),
                                    (Operaciones.vString(rs_data2.getString ("COMENTARIO"))),
                                    (Operaciones.vDouble(rs_data2.getString ("MONTO_MENSUAL"))),
                                    (Operaciones.vDouble(rs_data2.getString ("BASE_PAGO"))),
                                    (Operaciones.vDouble(rs_data2.getString ("COMISION_PENDIENTE"))),
                                    (Operaciones.vString(rs_data2.getString ("ESTADO_INSTALACION"))),
                                    (Operaciones.vString(rs_data2.getString ("ESTADO_ORDEN"))),
                                    (Operaciones.vString(rs_data2.getString ("ESTADO_LIN_SERV"))),
                                    (Operaciones.vInt(rs_data2.getString ("ESTADO"))),
                                    (Operaciones.vInt(rs_data2.getString ("PERIODO"))),
                                    (Operaciones.vDouble(rs_data2.getString ("REFERENCIA"))), conn);
                    PreparedStatement stmt = ventas.getRs();
                    try{
                        stmt.execute();
                    }
                    catch (Exception ex){
                        // An insert failure is written to the main error fields, not to
                        // restultCode2.
                        setError (1,"ERROR",ex.toString());
                    }

                   
                                    
                }
                                
            }
            objVT.closeRs();
            objVT.closeStmt();
        }
        catch(SQLException ex){
            setError (1,"ERROR3:",ex.toString());
            Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
        }   
        
    }
    
    private void enviarAComisionesAnteriores(long ID){
        db.viewTableObj objVT = new db.viewTableObj();
        try{
            // Uses the same transfer call as enviarAnteriores, with a different query built from
            // the ID, and the same error handling.
            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnvioMeseAnt(ID));
        }
        catch(SQLException ex){
            comentario = "";
            Logger.getLogger(pprf.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    
    //********************************************************************************************
    //----------------------------------------------------------------------------------------------    
    //permite limpiar los datos con respecto a los errores que pueda tener
    private void limpiarDatosResult (){
        // Returns the three result fields to the no-error state.
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }
    
    //----------------------------------------------------------------------------------------------    
    //setea el error en caso de tener errores en el proceso
    private void setError (int code, String mensaje, String Descripcion){
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        // Besides storing the error, the description is printed to standard output.
        System.out.println(Descripcion);
    }
    
    //----------------------------------------------------------------------------------------------    
    //validar datos y en caso de que esten vacios debe setear el error
    private void validarDatosVacios(String mensaje) {
        // Only the first error is recorded; an error that is already set is not overwritten.
        if (this.restultCode == 0) {
            setError (1,"ERROR",mensaje); 
        }
    }
    
    //----------------------------------------------------------------------------------------------    
    //Valida todos los datos recibidos por la BD en rs_data
   private ResultSet validarDatos (ResultadoSelect result){
       // A non-zero code from the select is copied with its message and description, and null is
       // returned, so callers must check restultCode before using the result.
       if (result.getRestultCode()==0){
           return result.getRs();
       }
       else{
           this.restultCode = result.getRestultCode();
           this.mensaje = result.getMensaje();
           this.descripcion = result.getDescripcion();
           return null;
       }
   }
   private ResultSet validarDatos2 (ResultadoSelect result2){
       // Works like validarDatos, but writes to the second set of fields.
       if (result2.getRestultCode()==0){
           return result2.getRs();
       }
       else{
           this.restultCode2 = result2.getRestultCode();
           this.mensaje2 = result2.getMensaje();
           this.descripcion2 = result2.getDescripcion();
           return null;
       }
   }
   
    //----------------------------------------------------------------------------------------------
    //Permite obtener información sobre el resultado del proceso
    public int getResultCode(){
        // After procesar, zero means no step recorded an error. Otherwise mensaje and descripcion
        // describe the last error recorded.
        return this.restultCode;
    }
    public String getMensaje(){
        return this.mensaje;
    }
    public String getDescripcion (){
        return this.descripcion;
    }
    
}
