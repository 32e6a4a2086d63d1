/*
 * Reprocesses the rows of one period. procesar opens two connections, runs procesarData and closes
 * both in finally. procesarData reads the rows through conn2 and picks an estado for each row from
 * its product type and several lookups. It then writes the outcome through conn and finally marks
 * archi through Operaciones. The per-row fields are cleared for each row, filled as side effects
 * of the lookup helpers, and read by every ConsUpdate call. The helpers therefore depend on the
 * order in which procesarData and obtenerInformacion call them.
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

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.TasaDeCambio;
import utils.validaciones;

public class reProceso 
{
    /**
     * conn takes the updates, the clawback and previous-month transfers and the invoice lookups;
     * conn2 serves the main select and most other lookups. Both exist only while procesar runs.
     */
    private Connection conn;
    private Connection conn2;
    /**
     * Written into every update along with the row data.
     */
    private int periodo;
    private ResultSet rs_data;
    private ResultSet rs_data_t;
    private ResultSet rs_data_v;
    /**
     * Error state, 0 until a failure is recorded through setError or validarDatos.
     */
    private int restultCode = 0;
    private String mensaje="";
    private String descripcion="";
    private ConsSelect cons;
    private String user;
    /**
     * Passed to ActualizaEstadoArchivo once the rows are processed.
     */
    private long archi=0;
    
    /**
     * Per-row working state: cleared at the start of each row, written by the helpers, and read by
     * every ConsUpdate call for that row.
     */
    private String estadoOrden = "";
    private String estadoInstalacion="";
    private String comentario="";
    private String primeraFactura = "";
    private String NoFactura = "";
    private String AnexoPadre = "";
    private String pagoMensualidad = "";
    private String format = "";
    /**
     * Exchange rate for the row's transaction month, never 0 (see obtenerTasa).
     */
    private double tasa_periodo = 0;
    
    public reProceso(int periodo, String p_user, long p_archi)
    {
        this.periodo = periodo;  
        this.cons = new ConsSelect();
        user = p_user;
        archi = p_archi;
    }
    
    public void procesar()
    {
        // The main result set is read through conn2 while the updates run on conn.
        conn conexion = new conn();
        conn conexion2 = new conn();
        conn = conexion.getConn();
        conn2 = conexion2.getConn();
        
        try
        {
        procesarData();
        
        Operaciones conf = new Operaciones(conn);        
        // Runs even when procesarData recorded an error code; only an exception that procesarData
        // does not catch skips it.
        conf.ActualizaEstadoArchivo(archi);    
        
        }
        finally
        {
            //Cerrar conexion
            conexion.ConnectionClose();
            // The finally block closes both connections even when an exception propagates.
            conexion2.ConnectionClose();
        }
    }
    
    
    private void procesarData()
    {
        // A new instance starts at 0, so this only guards against a previously recorded error.
        if(restultCode==0)
        {
            try 
            {
               viewTableObj objVT = new viewTableObj();
               // The main row query runs on conn2.
               ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirPPVN_RP());
               
               //Aplicar resultado, guarda datos y genera errores si hubieron.
               rs_data = validarDatos(result);
               
               // validarDatos returns null on failure and sets restultCode, so this check also
               // keeps a null rs_data from being iterated.
               if(restultCode == 0)
               {   
                    String Mensaje = "SYS:";
                    Configuracion conf = new Configuracion(conn2);
                    int TC = 0;
                    try
                    {                      
                        // If CANTIDADFACTURAS is missing or not numeric, TC stays 0; TC is only
                        // passed on to the parent-invoice lookup.
                        TC = Integer.parseInt(conf.getValor("CANTIDADFACTURAS"));
                    }
                    catch(Exception e)
                    {}
                   
                    while(rs_data.next())        
                    {
                        // Reset so no value from the previous row reaches this row's updates.
                        estadoOrden ="";
                        estadoInstalacion ="";
                        comentario ="";
                        primeraFactura ="";
                        NoFactura = "";
                        AnexoPadre = "";
                        pagoMensualidad = "";
                        
                        String TIPO_PRODUCTO = validaciones.validarString(rs_data.getString("TIPO_PRODUCTO"));
                        long ID = validaciones.validarLong(rs_data.getString("ID"));
                        String ORDEN_TRABAJO = validaciones.validarString(rs_data.getString("ORDEN_TRABAJO"));
                        String ANEXO = validaciones.validarString(rs_data.getString("ANEXO"));
                        String FECHA_TRANSACCION = validaciones.validarString(rs_data.getString("FECHA_TRANSACCION"));
                        String NOMBRE_PRODUCTO = validaciones.validarString(rs_data.getString("NOMBRE_PRODUCTO"));
                        String EXCEPCION = validaciones.validarString(rs_data.getString("EXCEPCION"));
                        
                        //Encontrar la Tasa
                        format = "";
                        try
                        {                         
                            // Builds a month+year key from the middle and last parts, with the
                            // month zero-padded: "dd/3/yyyy" gives "03yyyy" and "dd/11/yyyy" gives
                            // "11yyyy". If there are not exactly three parts or the middle part is
                            // not numeric, format stays empty.
                            String[] partes = FECHA_TRANSACCION.split("/");
                            if(partes.length==3)
                            {                                     
                                int mes = Integer.parseInt( partes[1] );
                                if(mes<=9)                                
                                    format = "0"+mes + partes[2] ;   
                                else
                                    format = mes +partes[2];
                            }
                        }
                        catch(Exception e)
                        {
                        }
                        //Obtener la tasa
                        tasa_periodo =  obtenerTasa(format);   

                        // estado starts at 1. EXCEPCION equal to "SI" (trimmed, any case) skips
                        // every lookup and keeps 1.
                        int estado = 1;
                        if(EXCEPCION.trim().compareToIgnoreCase("SI")==0)
                        {  int i = 0; }
                        else
                        { estado = obtenerInformacion(TIPO_PRODUCTO, ORDEN_TRABAJO, ID, ANEXO, FECHA_TRANSACCION,TC, NOMBRE_PRODUCTO); }                       

                        
                        // Only rows still at 1 get the copy transfer. It replaces NoFactura, which
                        // the update below then writes.
                        if(estado==1)
                        {
                           enviarPagoCopia(ID);                                      
                        } 
                             
                        //Actualizar en la base de datos...
                        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN_RF( conn, estadoOrden,estadoInstalacion,comentario,primeraFactura,NoFactura,ID,estado, periodo, tasa_periodo);
                        // Every row gets this final update with its estado, even when a helper
                        // already wrote estado 2 or 5 through actualizaPPVN.
                        PreparedStatement stmt = PrepIns.getRs();  
                        try
                        {
                            //Ejecutar...
                            stmt.execute();
                        }
                        catch(Exception ex)
                        {
                           // A failed update is recorded but the loop continues, so restultCode
                           // can end non-zero while later rows are still processed.
                           setError(1, "ERROR", ex.toString());
                        } 
                        finally
                        {
                            try { stmt.close(); } catch(Exception e) {}
                        }
                   }
               }    
               objVT.closeRs();
               objVT.closeStmt();      
            }
            catch (SQLException ex)
            {
                // A SQLException from any query in the loop, including one rethrown by
                // obtenerDatosFactura, ends the loop and is recorded here.
                setError(1, "ERROR3:", ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    
    
    
    
    /**
     * Returns 1 when nothing applies, 2 after a clawback, and 5 after the second-invoice and
     * previous-month transfers. A FIJO product that revisarProducto finds goes the same way as
     * MOVIL and VAS, another FIJO product uses the order's invoice data, and any other type stays
     * 1. revisarProducto is queried only for FIJO because && stops early.
     */
    private int obtenerInformacion(String TIPO_PRODUCTO, String ORDEN_TRABAJO, long ID, String ANEXO, String FECHA_TRANSACCION,int TC, String NOMBRE_PRODUCTO) throws SQLException
    {  
         int result =1; 
         if(TIPO_PRODUCTO.trim().trim().compareToIgnoreCase("FIJO")==0 && revisarProducto(NOMBRE_PRODUCTO))
         {                         
             revisarDeBaja(ANEXO);
             // revisarDeBaja has just set comentario, so this test reflects this anexo.
             if(comentario.trim().compareToIgnoreCase("De Baja")==0)
             {
                enviarAClawback(ID);
                result=2;
             }
             else
             {
                result = revisarStatusLinea(ANEXO, FECHA_TRANSACCION,TC, ID);
             }
             
         }
         else if(TIPO_PRODUCTO.trim().compareToIgnoreCase("FIJO")==0)
         {
             result = obtenerDatosFactura(ORDEN_TRABAJO,ID);
         }
         else if(TIPO_PRODUCTO.trim().compareToIgnoreCase("MOVIL")==0 || TIPO_PRODUCTO.trim().compareToIgnoreCase("VAS")==0)
         {                         
            revisarDeBaja(ANEXO);
            if(comentario.trim().compareToIgnoreCase("De Baja")==0)
            {
               enviarAClawback(ID);
               result=2;
            }
            else
            {
               result = revisarStatusLinea(ANEXO, FECHA_TRANSACCION,TC, ID);
            }
         }
         return result;
    }


    
    /**
     * Looks up a parent anexo, then searches invoices for the parent if one was found and for the
     * row's own anexo otherwise. A found invoice triggers both transfers and result 5.
     */
    private int revisarStatusLinea(String ANEXO, String FECHA_TRANSACCION,int TC, long ID)
    {
        int result=1;
        boolean tienePadre = false;
        boolean enviar =false;
        revisarArTracking(ANEXO);
        // AnexoPadre was cleared at the start of the row, so only a value that revisarArTracking
        // set for this row counts.
        if(AnexoPadre.length()>0)
        {
            enviar = revisarFacturasPadre(FECHA_TRANSACCION,AnexoPadre,TC);
        }
        else
        {
            //Busca en Facturas Padre con el ANEXO
            enviar = revisarFacturasPadre(FECHA_TRANSACCION,ANEXO,TC);
        }
        
        if(enviar)
        {
            enviarPagoSEgundaFactura(ID);
            enviarAComisionesAnteriores(ID);
            result =5;
        }
        return result;
    }
    
    

    /**
     * comentario becomes "De Baja" exactly when the query returns true. A SQL error leaves it
     * empty, so the row is not treated as de baja.
     */
    private void revisarDeBaja(String ANEXO)
    { 
        viewTableObj objVT = new viewTableObj();
        try 
        {      
            comentario ="";
            boolean infoFact = objVT.viewTableV1( conn2, ConsSelect.construirDeBaja(  ANEXO+"" ) );
            if(infoFact)
            {
                comentario ="De Baja";            
            }
        }
        catch (SQLException ex) 
        {
            comentario ="";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }


    
    
    /**
     * On a SQL error this returns false, so a FIJO product then goes through obtenerDatosFactura.
     */
    private boolean revisarProducto(String Producto)
    { 
        viewTableObj objVT = new viewTableObj();
        try 
        {            
            return objVT.viewTableV1( conn2, ConsSelect.construirFijoMovil(  Producto+"" ) );            
        }
        catch (SQLException ex) 
        {
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    
    /**
     * Writes an estado 0 update with the current fields, then runs the months transfer on conn2
     * and keeps its result in NoFactura.
     */
    private void enviarComisionesMesesAnteriores(long ID)
    {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden,estadoInstalacion,comentario, primeraFactura,NoFactura,ID,0,periodo, tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try
        {
            //Ejecutar...
            stmt.execute();
        }
        catch(Exception ex)
        { 
            setError(1, "ERROR", ex.toString());
        }              
        finally
        {
            try { stmt.close(); } catch(Exception e) {}
        }
        
        viewTableObj objVT = new viewTableObj();
        try 
        {            
            NoFactura = objVT.viewTableObjTrasladar(conn2, ConsSelect.construirEnvioMeses(ID));                    
        }
        catch (SQLException ex) 
        {
            comentario = "";
            Logger.getLogger(reProceso.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    
    
    
    /**
     * Writes the estado 5 update first, so it carries the NoFactura held before the transfer. The
     * second-invoice transfer on conn2 then replaces NoFactura, and the final update in
     * procesarData writes that value.
     */
    private void enviarPagoSEgundaFactura(long ID)
    {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden,estadoInstalacion,comentario, primeraFactura,NoFactura,ID,5,periodo, tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try
        {
            //Ejecutar...
            stmt.execute();
        }
        catch(Exception ex)
        { 
            setError(1, "ERROR", ex.toString());
        }     
        finally
        {
            try { stmt.close(); } catch(Exception e) {}
        }
        
        viewTableObj objVT = new viewTableObj();
        try 
        {            
            NoFactura = objVT.viewTableObjTrasladar(conn2, ConsSelect.construirEnvioSegunda(ID));                    
        }
        catch (SQLException ex) 
        {
            comentario = "";        
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    
    
    
    /**
     * Looks up the rate in TasaDeCambio for the month key, then the TASADEFAULT setting, then
     * falls back to 1. For example, a lookup of 0 and a TASADEFAULT of "7.5" give 7.5; a missing
     * or unparseable setting gives 1, so the result is never 0.
     */
    private double obtenerTasa(String Format)
    {
        TasaDeCambio ts = new TasaDeCambio(conn);
        double tasa =0;
        tasa = ts.getValor(Format);
        
        if(tasa==0)
        {
            try
            {
                Configuracion conf = new Configuracion(conn);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            }
            catch(Exception e)
            {}
        }
        if(tasa==0)
            tasa=1;
        
        return tasa;        
    }
    
    
    
    /**
     * The copy transfer runs on conn2. On a SQL error NoFactura keeps its value and comentario is
     * cleared.
     */
    private void enviarPagoCopia(long ID)
    {
        viewTableObj objVT = new viewTableObj();
        try 
        {            
            NoFactura = objVT.viewTableObjTrasladar(conn2, ConsSelect.construirEnvioCopia(ID));                    
        }
        catch (SQLException ex) 
        {
            comentario = "";
            Logger.getLogger(reProceso.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    
    /**
     * Returns true exactly when the lookup on conn yields a non-blank invoice number. It clears
     * comentario first, so whatever revisarArTracking set does not reach later updates on this
     * path. On a SQL error it returns false and NoFactura keeps its previous value.
     */
    private boolean revisarFacturasPadre(String FECHA_TRANSACCION, String ANEXO,int TC)
    {
        viewTableObj objVT = new viewTableObj();
        try 
        {
            comentario ="";
            //Retorna el Numero de Factura
            NoFactura = objVT.viewTableObjSetPadre(conn, ConsSelect.construirDetFac(FECHA_TRANSACCION, ANEXO),TC);
            if(NoFactura.trim().length()==0)
            {
                pagoMensualidad="NO";
                return false;
            }
            else
            {
                pagoMensualidad="SI";
                return true;
            }                
        }
        catch (SQLException ex) 
        {
            comentario ="";
            Logger.getLogger(reProceso.class.getName()).log(Level.SEVERE, null, ex);
        }  
        return false;
    }
    
    
    
    /**
     * comentario starts as "De Baja" and is cleared only when the lookup returns non-blank text.
     * "SP" means no parent; any other value becomes AnexoPadre. A blank result leaves comentario
     * "De Baja" and AnexoPadre unchanged, and a SQL error clears comentario.
     */
    private void revisarArTracking(String ANEXO)
    { 
        viewTableObj objVT = new viewTableObj();
        try 
        {      
            comentario ="De Baja";
            String infoFact = objVT.viewTableAct( conn2, ConsSelect.construirArTracking( ANEXO+"" ) );
            if(infoFact.trim().length()>0)
            {
                if(infoFact.compareToIgnoreCase("SP")==0)
                {
                    comentario ="";
                    AnexoPadre ="";
                }
                else
                {
                    AnexoPadre = infoFact;
                    comentario ="";
                }
            }
        }
        catch (SQLException ex) 
        {
            comentario ="";
            Logger.getLogger(reProceso.class.getName()).log(Level.SEVERE, null, ex);
        }
    } 
           
    
    /**
     * Acts only when comentario is not already "De Baja": it assumes "De Baja" and clears it when
     * the query finds the anexo.
     */
    private void revisarV1Serdet(String ANEXO)
    { 
        viewTableObj objVT = new viewTableObj();
        try 
        {      
            if(comentario.toUpperCase().compareToIgnoreCase("De Baja")!=0)
            {
                comentario ="De Baja";
                boolean infoFact = objVT.viewTableV1( conn2, ConsSelect.construirV1Serdet(  ANEXO+"" ) );
                if(infoFact)
                {
                    comentario ="";           
                }
            }
        }
        catch (SQLException ex) 
        {
            comentario ="";
            Logger.getLogger(reProceso.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
        
    
    /**
     * A SQL error goes on to the caller's loop, which records it and stops.
     */
    private int obtenerDatosFactura(String ORDEN_TRABAJO, long ID) throws SQLException
    {
        boolean existeFactura= false;
        boolean yaFuePagada = false;
        int result =1; 
        viewTableObj objVT = new viewTableObj();
        try 
        {                      
            nodoRespuesta infoFact = objVT.viewTableDatosFact( conn, ConsSelect.construirGetInfo(  ORDEN_TRABAJO+"" ) );
            // Copies the order and installation states, the invoice number and the first-invoice
            // marker into the row fields used by the updates.
            estadoOrden = infoFact.estadoOrden;
            estadoInstalacion = infoFact.estadoInstalacion;
            NoFactura = infoFact.NoFactura;
            primeraFactura = infoFact.primeraFactura;
        }
        catch (SQLException ex) 
        {
            Logger.getLogger(reProceso.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        
        
        // A closed order (OC) or an installation in IC, IB or IPB leads to clawback and estado 2.
        // Here primeraFactura and NoFactura still hold the raw values read above, because the
        // SI/NO conversion happens only in the else branch.
        if(estadoOrden.trim().compareToIgnoreCase("OC")==0 || estadoInstalacion.trim().compareToIgnoreCase("IC")==0 || estadoInstalacion.trim().compareToIgnoreCase("IB")==0 || estadoInstalacion.trim().compareToIgnoreCase("IPB")==0)
        {  
            enviarAClawback(ID);   
            result =2;
        }
        else
        {
            // "0" becomes "SI" and counts as already paid; any other value, or null, becomes "NO".
            if(primeraFactura!=null)
            {
                if(primeraFactura.trim().compareToIgnoreCase("0")==0)
                {
                   primeraFactura = "SI";
                   yaFuePagada = true;
                }
                else
                {
                    primeraFactura = "NO";
                    yaFuePagada = false;
                }    
            }
            else
            {
                primeraFactura = "NO";
                yaFuePagada = false;
            }
            
            
            // A non-blank invoice number becomes "SI"; blank or null becomes "NO". The later
            // updates write these SI/NO flags.
            if(NoFactura!=null)
            {
                if(NoFactura.trim().length()>0)
                {
                   NoFactura = "SI";
                   existeFactura = true;
                }
                else
                {
                    NoFactura = "NO";
                    existeFactura = false;
                }    
            }
            else
            {
                NoFactura = "NO";
                existeFactura = false;
            }
            
            // Only when both hold does the row become 5. Otherwise it stays 1, and procesarData
            // applies the copy transfer.
            if( existeFactura && yaFuePagada  )
            {
                enviarAComisionesAnteriores(ID);
                enviarPagoSEgundaFactura(ID);
                result=5;
            }            
        }
        
        return result;
    }
    
    
    /**
     * Writes the estado 2 update and then runs the clawback transfer on conn. A failed update is
     * recorded, but the transfer is still attempted.
     */
    private void enviarAClawback(long ID)
    {        
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden,estadoInstalacion,comentario, primeraFactura,NoFactura,ID, 2,periodo, tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try
        {
            //Ejecutar...
            stmt.execute();
        }
        catch(Exception ex)
        { 
            setError(1, "ERROR", ex.toString());
        }   
        finally
        {
            try { stmt.close(); } catch(Exception e) {}
        }
        
        viewTableObj objVT = new viewTableObj();
        try 
        {            
            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnvioClawBack(ID));
                    
        }
        catch (SQLException ex) 
        {
            comentario ="";
            Logger.getLogger(reProceso.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    
    /**
     * Writes the estado 5 update and then runs the previous-months transfer on conn. A failed
     * update is recorded, but the transfer is still attempted.
     */
    private void enviarAComisionesAnteriores(long ID)
    {        
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden,estadoInstalacion,comentario, primeraFactura,NoFactura,ID, 5, periodo, tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try
        {
            //Ejecutar...
            stmt.execute();
        }
        catch(Exception ex)
        { 
            setError(1, "ERROR", ex.toString());
        }   
        finally
        {
            try { stmt.close(); } catch(Exception e) {}
        }
        
        viewTableObj objVT = new viewTableObj();
        try 
        {            
            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnvioMeseAnt(ID));                    
        }
        catch (SQLException ex) 
        {
            comentario ="";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
        
    
        
    
    
     //Limpia el estado de error
     private void limpiarDatosResult()
     {
        restultCode = 0;
        mensaje="";
        descripcion="";
     }
     
     
     /**
      * A later error overwrites an earlier one. The description is also printed to standard
      * output.
      */
     private void setError(int code, String mensaje, String Descripcion)
     {
        this.restultCode =code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);
     }
     
     /**
      * Records an error only when none is set yet, so the first error is kept.
      */
     private void validarDatosVacios(String mensaje)
     {
        if(restultCode==0)
        {
            setError(1,"ERROR", mensaje);
        }
     }
    
    
     /**
      * On success returns the result set. On failure it copies the code, message and description
      * and returns null, so the caller must check restultCode before using the result.
      */
     private ResultSet validarDatos(ResultadoSelect result)
     {
        if(result.getRestultCode()==0)
        { 
           return result.getRs();
        }
        else
        {
           this.restultCode = result.getRestultCode();
           this.mensaje = result.getMensaje();
           this.descripcion = result.getDescripcion();
           return null;
        }
     }
    
     public int getResultCode()
     {
         return restultCode;
     }
     
     
    public String getMensaje()
    {
        return this.mensaje;
    }
    
     public String getDescripcion()
    {
        return this.descripcion;
    }
}
