/*
 * Runs a fixed batch of database steps for one periodo, then calls
 * Operaciones.ActualizaEstadoArchivo with archi. procesar opens two connections and runs
 * statements built by ConsUpdate and ConsInsert on conn, in a set order. It also runs two
 * row-by-row passes, Nit_CF and Nit_Ceros, which read rows through conn2 and write each row's NIT
 * back through conn. Each step catches its own execute failure and records it in restultCode,
 * mensaje and descripcion, so later steps still run and the getters show only the last recorded
 * error. Both connections close in a finally block when the sequence ends.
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

import utils.ConsInsert;
import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.validaciones;

/**
 * Each instance serves one run. periodo and archi are fixed at construction, while conn and conn2
 * stay null until procesar assigns them, so the public step methods depend on procesar having set
 * conn.
 */
public class etl {
    /**
     * Connection that every statement builder and ActualizaEstadoArchivo receive; the NIT passes
     * also write through it.
     */
    private     Connection conn;
    /**
     * Read-only side of the NIT passes: their open row sets live on this connection while the
     * per-row updates go through conn.
     */
    private     Connection conn2;
    

    /**
     * Period value passed to every ConsUpdate and ConsInsert builder.
     */
    private     int periodo;
    private     ResultSet rs_data;
    private     ResultSet rs_data_t;
    private     ResultSet rs_data_v;
    /**
     * Error code shared by all steps: 0 until some step records a failure, then whatever the most
     * recent setError or validarDatos stored.
     */
    private     int restultCode = 0;
    private     String mensaje = "";
    private     String descripcion = "";
  
    private     ConsSelect cons;
    
  
    private     String user; 
    /**
     * File id handed to ActualizaEstadoArchivo after all steps have run.
     */
    private     long archi=0;
    private     String estadoOrden="";
    private     String estadoInstalacion="";
    private     String comentario="";
    private     String primeraFactura="";
    private     String NoFactura="";
    private     String AnexoPadre="";
    private     String pagoMensualidad="";

    /**
     * Only stores the arguments and creates a ConsSelect; no connection is opened here.
     */
    public etl (int periodo,String p_user,long p_archi) {
        this.periodo=periodo;
        cons = new ConsSelect();
        this.user=p_user;
        this.archi=p_archi;       
    }
    
    /**
     * The steps run strictly in the listed order, and none of them stops the run on an execute
     * failure. Only an exception raised outside a step's catch ends the sequence early, and the
     * finally block still closes both connections.
     */
    public void procesar(){
        conn conexion  = new conn();
        conn conexion2  = new conn();

        // Both fields must be assigned before the first step, because every step method reads conn
        // and the NIT passes read conn2.
        conn = conexion.getConn();
       conn2 = conexion2.getConn();
       
        try {
        updateIniciar();
        updateLimpiarNit();
        updateDuplicados();
        updateK11();
        updateFRS();
        updateGestor();
        updateValor1();
        updateValor2();
        updateValor3();
       //Validaciones de cartera
       updateLimpiarCartera();
       updateDuplicadosCarteraComercial();
       updateDuplicadosCarteraSoporte();
        // Both NIT passes run after the cartera duplicate steps and before updateAnteriores.
        Nit_CF();
        Nit_Ceros();
       //Anteriores
       updateAnteriores();
       //Obtiene de comercial
        obtenerComerciales();
        //soporte           
        updateSoporte();      
        obtenerSoporte();
        obtenerArchivosComercial();
        obtenerArchivosComercialVAS();
        updateSoporteArchivo();
        obtenerArchivosSoporte();
        updateSoporte1();
        updateSoporte2();
        obtenerSinCartera();
        obtenerSinCarteraA();
        updateNulosSoporte();
        updateMonto();
        //Actualiza estado del archivo
          Operaciones conf = new Operaciones (conn);
         conf.ActualizaEstadoArchivo(archi);
        } finally {
        //Cerrar conexion
        conexion.ConnectionClose();
        conexion2.ConnectionClose();
        }
    }
    
    /**
     * Reads rows from ConsSelect.construirLMCliente on conn2, and for each row runs
     * ConsUpdate.actualizaLMBIT on conn with that row's NIT_CLIENTE and ID. A failed row records
     * an error and the loop continues, while a failed select copies the select's error into this
     * object and returns before any update.
     */
    private void Nit_CF() {
        try {
            viewTableObj objVT = new viewTableObj();
            ResultadoSelect result;
         
            result = objVT.viewTableObjSet(conn2, ConsSelect.construirLMCliente());
          
            // validarDatos returns null when the select's code is non-zero, after copying its
            // code, message and description into this object.
            ResultSet rs_data = validarDatos(result);
            if (rs_data == null) {
                return;
            }
            try {
            while (rs_data.next()) {
                String CODIGO = validaciones.validarString(rs_data.getString("CODIGO"));
                long ID = validaciones.validarLong(rs_data.getString("ID"));
                String NIT_CLIENTE = validaciones.validarString(rs_data.getString("NIT_CLIENTE"));
                // One statement is prepared, executed and closed for each row, so n rows cost n
                // separate executions on conn.
                ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaLMBIT(conn,NIT_CLIENTE, ID);
                PreparedStatement stmt = PrepIns.getRs();
           try{
                stmt.execute();
                
                }catch(Exception ex){   
                       
this.setError(1, "ERROR", ex.toString());
            } finally {
                try {
                    stmt.close();
                } catch (Exception ex) {
                    this.setError(1, "ERROR", ex.toString());
                }
            }
            }
            } finally {
            // Releases objVT's row set and statement whether the loop finished or an SQLException
            // left it.
            objVT.closeRs();
            objVT.closeStmt();
            }

        } catch (SQLException ex) {
                  
            // An SQLException while reading rows ends this pass only; procesar moves on to the
            // next step.
            this.setError(1, "ERROR3:", ex.toString());
            Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Same read-then-update loop as Nit_CF, but over construirLMCeros, and it passes each NIT with
     * its leading zeros removed.
     */
    private void Nit_Ceros() {
        try {
            viewTableObj objVT = new viewTableObj();
            ResultadoSelect result;
         
            result = objVT.viewTableObjSet(conn2, ConsSelect.construirLMCeros());
          
            ResultSet rs_data = validarDatos(result);
            if (rs_data == null) {
                return;
            }
            try {
            while (rs_data.next()) {
                long ID = validaciones.validarLong(rs_data.getString("ID"));
                String NIT_CLIENTE = validaciones.validarString(rs_data.getString("NIT_CLIENTE"));
                String nit="";
                // Quita solo los ceros a la izquierda del NIT
                int primerNumero=0;
               
                
                // Nothing is copied until the first character that is not '0'; from then on every
                // character is kept. For example, "00120" becomes "120" and "0105" becomes "105",
                // and an all-zero NIT such as "000" becomes an empty string that is still passed
                // to the update.
                for (int i = 0; i < NIT_CLIENTE.length(); i++) {
                char c = NIT_CLIENTE.charAt(i);
                if (primerNumero==0 ) {
                    if (c!='0'){
                        primerNumero=1;
                    nit=nit+c;
                    }
            }else{
                   nit=nit+c;          
        }
                }
                // The stripped value goes to the same actualizaLMBIT call that Nit_CF uses, keyed
                // by the row's ID.
                ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaLMBIT(conn,nit, ID);
                PreparedStatement stmt = PrepIns.getRs();
           try{
                stmt.execute();
                
                }catch(Exception ex){   
                       
this.setError(1, "ERROR", ex.toString());
            } finally {
                try {
                    stmt.close();
                } catch (Exception ex) {
                    this.setError(1, "ERROR", ex.toString());
                }
            }
            }
            } finally {
            objVT.closeRs();
            objVT.closeStmt();
            }

        } catch (SQLException ex) {
                  
            this.setError(1, "ERROR3:", ex.toString());
            Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * First step of procesar: builds construirIniciar for periodo on conn and executes it. A
     * failure is recorded through setError, and procesar continues.
     */
    public void updateIniciar() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirIniciar(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Same build-and-execute pattern with construirUpdateNulos; procesar runs it just before
     * updateMonto.
     */
    public void updateNulosSoporte() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirUpdateNulos(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Runs construirAnteriores; procesar calls it after both NIT passes and before the commercial
     * inserts.
     */
    public void updateAnteriores() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirAnteriores(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    
    /**
     * Opens the cartera group of procesar, ahead of the two cartera duplicate steps.
     */
    public void updateLimpiarCartera() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirLimpiarCartera(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Runs construirGestor after updateFRS and before the three value steps.
     */
    public void updateGestor() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirGestor(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    
    /**
     * Third step of procesar, after updateLimpiarNit.
     */
    public void updateDuplicados() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirDuplicados(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Runs construirk11 between updateDuplicados and updateFRS.
     */
    public void updateK11() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirk11(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
     public void updateFRS() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirfrs(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * First of three value steps that procesar runs back to back in numeric order.
     */
    public void updateValor1() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirValor1(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Second step of procesar, run right after updateIniciar.
     */
    public void updateLimpiarNit() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirLimpiarNit(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Runs construirDuplicadosCarteraComercial right after updateLimpiarCartera.
     */
    public void updateDuplicadosCarteraComercial() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirDuplicadosCarteraComercial(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void updateDuplicadosCarteraSoporte() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirDuplicadosCarteraSoporte(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void updateValor2() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirValor2(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
     public void updateValor3() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirValor3(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Insert step using construirSelect_Insert_mc. The ConsInsert builders take periodo before
     * conn, the reverse of the ConsUpdate builders.
     */
    public void obtenerComerciales() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_mc(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Runs construirSoporteMovil directly after the commercial insert and before obtenerSoporte.
     */
    public void updateSoporte() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirSoporteMovil(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
     public void updateSoporte1() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirSoporteMovil1(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
     public void updateSoporte2() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirSoporteMovil2(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Last step before the file state update; it runs construirUpdateMonto.
     */
    public void updateMonto() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirUpdateMonto(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
     /**
      * Runs construirSoporteMovilA between the two commercial file inserts and
      * obtenerArchivosSoporte.
      */
     public void updateSoporteArchivo() {
     
        ResultadoPrepararUpdate ventas;
        ventas = ConsUpdate.construirSoporteMovilA(conn,periodo);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void obtenerSoporte() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_ms(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    /**
     * Runs construirSelect_Insert_sin; obtenerSinCarteraA follows it immediately.
     */
    public void obtenerSinCartera() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_sin(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void obtenerSinCarteraA() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_sinA(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void obtenerArchivosComercial() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_ar(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
    public void obtenerArchivosComercialVAS() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_ar2(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
     public void obtenerArchivosSoporte() {
     
        ResultadoPrepararInsert ventas;
        ventas = ConsInsert.construirSelect_Insert_arsop(periodo,conn);
        PreparedStatement stmt = ventas.getRs();
        try{
            stmt.execute();
       }catch(Exception ex){  
            this.setError(1, "ERROR", ex.toString());
        }  
    }
      

    private void limpiarDatosResult() {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }

    /**
     * Overwrites all three result fields, so only the most recent failure is kept, and prints the
     * description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;   
        System.out.println(Descripcion);
    }

    /**
     * Records an error only when none has been recorded yet, so an earlier failure stays in place.
     */
    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Passes the row set through on code 0. Otherwise it adopts the select's code, message and
     * description and returns null, which callers treat as "skip this pass".
     */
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

    /**
     * 1 after any failed execute or close in this class, the select's own code when validarDatos
     * copied one, and 0 when nothing has failed.
     */
    public int getResultCode() {
        return this.restultCode;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public String getDescripcion() {
        return this.descripcion;
    }
    
}
