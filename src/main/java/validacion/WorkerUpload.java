/*
 * Picks one upload validator from a type string and runs it on a background thread. The
 * constructor compares p_tipo without regard to case against a fixed list of names, then builds
 * only the matching Validar object from the id, period and user; every other field stays null.
 * procesar repeats the same comparisons inside a task handed to a new executor and calls iniciar
 * on the object that was built. Because the two if-chains pick the object separately, they must
 * list the same names to reach the same field.
 */
package validacion;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerUpload {

    /**
     * Upload type exactly as received; procesar reads it again from inside the task to choose
     * which validator to start.
     */
    private String tipo;
    /**
     * At most one of the validator fields below is set per instance, and it is set only by the
     * constructor; a type string outside the list leaves all of them null.
     */
    private ValidarVentasNuevas valVentas;
    private ValidarIndicadores valIndicadores;
    private ValidarPorcentaje valPorcentaje;
    private ValidarPorcentajeMovil valPorcentajeMovil;
    private ValidarMoviles valMoviles;
    private ValidarKam valKam;
    private ValidarCoordinadores valCoord;
    private ValidarRenovacionesM valRenovM;
    private ValidarRenovacionesF valRenovF;
    private ValidarProdSM valProdSM;
    private ValidarAseguradosBonos valAsegBono;
    private ValidarPorcentajeFija valPorcentajeFija;
    private ValidarChurnNotasDesc valChurn;
    private ValidarEjecutivoBaja valEjecBaja;
    /**
     * Shared by the "det_info_fact" and "pprf" types: both build the same
     * ValidarDetallaInfoFacturas, and both start it in procesar.
     */
    private ValidarDetallaInfoFacturas valDetInfoFact;
    private ValidarMesesPend valMesPend;
    private ValidarRenovacionesFPend valRenovFP;
    private ValidarUsuarios valUsuarios;
    private ValidarPartner valPartner;
    private ValidarRM valRM;
    /**
     * Shared by the two cartera types; the constructor tells them apart by the last constructor
     * argument, 1 for "up_cartera_soporte" and 2 for "up_cartera_comercial".
     */
    private ValidarCartera valCartera;
    private ValidarSoporteBonos valSoporteBono;
    private ValidarRenovacionesE1 valE1;
    private ValidarAnticipadas valAnticipadas;
    private ValidarVentasPartner valPartnerVN;
    
    /**
     * tipo must not be null, because compareToIgnoreCase is called on it. Matching ignores case,
     * so "VENTAS" or "PorcentajeMovil" pick the same branch as the lowercase names. The first
     * matching branch wins and builds exactly one validator.
     */
    public WorkerUpload(long p_id, int p_periodo, String p_user, String p_tipo) {
        tipo  = p_tipo;
        if (tipo.compareToIgnoreCase("ventas") == 0)
        {
            valVentas = new ValidarVentasNuevas(p_id, p_periodo, p_user);
        
        } else if (tipo.compareToIgnoreCase("up_ventas_partner") == 0)
        {
            valPartnerVN = new ValidarVentasPartner(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("indicadores") == 0)
        {
            valIndicadores = new ValidarIndicadores(p_id, p_periodo, p_user);
        
        } else if (tipo.compareToIgnoreCase("porcentaje") == 0)
        {
            valPorcentaje = new ValidarPorcentaje(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("moviles") == 0)
        {
            valMoviles = new ValidarMoviles(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("porcentajeMovil") == 0)
        {
            valPorcentajeMovil = new ValidarPorcentajeMovil(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("kam") == 0)
        {
            valKam = new ValidarKam(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("coordinador") == 0)
        {
            valCoord = new ValidarCoordinadores(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("renovaciones_m") == 0)
        {
            valRenovM = new ValidarRenovacionesM(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("productosm") == 0)
        {
            valProdSM = new ValidarProdSM(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("renovaciones_f") == 0)
        {
            valRenovF = new ValidarRenovacionesF(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("aseg_bonos") == 0)
        {
            valAsegBono = new ValidarAseguradosBonos(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("porcentajeFija") == 0)
        {
            valPorcentajeFija = new ValidarPorcentajeFija(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("churn_nota_desc") == 0)
        {
            valChurn = new ValidarChurnNotasDesc(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("ejec_baja") == 0)
        {
            valEjecBaja = new ValidarEjecutivoBaja(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("det_info_fact") == 0)
        {
            valDetInfoFact = new ValidarDetallaInfoFacturas(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("pprf") == 0)
        {
            // "pprf" uses the same validator class and the same arguments as "det_info_fact", so
            // nothing passed in tells the two apart.
            valDetInfoFact = new ValidarDetallaInfoFacturas(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("meses_pend") == 0)
        {
            valMesPend = new ValidarMesesPend(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("renovaciones_fpend") == 0)
        {
            valRenovFP = new ValidarRenovacionesFPend(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("usuarios") == 0)
        {
            valUsuarios = new ValidarUsuarios(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("partner") == 0)
        {
            valPartner = new ValidarPartner(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("rm_agencias") == 0 || tipo.compareToIgnoreCase("rm_gci") == 0 ||
                   tipo.compareToIgnoreCase("rm_gps") == 0 || tipo.compareToIgnoreCase("rm_menor") == 0 || 
                   tipo.compareToIgnoreCase("rm_vas") == 0)
        {
            // Five type names share this one branch, and only here is the type passed on. For
            // example, "rm_gps" builds ValidarRM with "rm_gps" as its fourth argument.
            valRM = new ValidarRM(p_id, p_periodo, p_user, p_tipo);
        } else if (tipo.compareToIgnoreCase("up_cartera_soporte") == 0)
        {
            valCartera = new ValidarCartera(p_id, p_periodo, p_user, 1);
        } else if (tipo.compareToIgnoreCase("up_cartera_comercial") == 0)
        {
            valCartera = new ValidarCartera(p_id, p_periodo, p_user, 2);
        } else if (tipo.compareToIgnoreCase("up_soporte_bonos") == 0)
        {
            valSoporteBono = new ValidarSoporteBonos(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("up_e1") == 0)
        {
            valE1 = new ValidarRenovacionesE1(p_id, p_periodo, p_user);
        } else if (tipo.compareToIgnoreCase("up_anticipadas") == 0)
        {
            valAnticipadas = new ValidarAnticipadas(p_id, p_periodo, p_user);
        }
    }
    
    /**
     * Returns as soon as the task is submitted and does not wait for iniciar to finish. The Future
     * from submit is not kept, so the caller gets no result or exception back from the validation.
     */
    public void procesar(){
        // A new pool of three threads is made on each call, but this method submits only one task
        // to it.
        ExecutorService es = Executors.newFixedThreadPool(3);
     
        // Raw Callable with no type parameter; call returns null, so the task is used only for
        // what iniciar does, not for a value.
        es.submit(new Callable() {
            @Override
            public Object call() throws Exception {
              // This chain must test the same names as the constructor. A name present here but
              // missing there would call iniciar on a null field and throw inside the task. A name
              // present there but missing here would build a validator that never starts.
              if (tipo.compareToIgnoreCase("ventas") == 0)
              {
                  valVentas.iniciar();
              }
              else if (tipo.compareToIgnoreCase("up_ventas_partner") == 0)
              {
                  valPartnerVN.iniciar();
              }
              else if (tipo.compareToIgnoreCase("indicadores") == 0)
              {
                  valIndicadores.iniciar();
              }
              else if (tipo.compareToIgnoreCase("porcentaje") == 0)
              {
                  valPorcentaje.iniciar();
              }
              else if (tipo.compareToIgnoreCase("moviles") == 0)
              {
                  valMoviles.iniciar();
              }
              else if (tipo.compareToIgnoreCase("porcentajeMovil") == 0)
              {
                  valPorcentajeMovil.iniciar();
              }
              else if (tipo.compareToIgnoreCase("kam") == 0)
              {
                  valKam.iniciar();
              }
              else if (tipo.compareToIgnoreCase("coordinador") == 0)
              {
                  valCoord.iniciar();
              }
              else if (tipo.compareToIgnoreCase("renovaciones_m") == 0)
              {
                  valRenovM.iniciar();
              }
              else if (tipo.compareToIgnoreCase("productosm") == 0)
              {
                  valProdSM.iniciar();
              }
              else if (tipo.compareToIgnoreCase("renovaciones_f") == 0)
              {
                  valRenovF.iniciar();
              }
              else if (tipo.compareToIgnoreCase("aseg_bonos") == 0)
              {
                  valAsegBono.iniciar();
              }
              else if (tipo.compareToIgnoreCase("porcentajeFija") == 0)
              {
                  valPorcentajeFija.iniciar();
              }
              else if (tipo.compareToIgnoreCase("churn_nota_desc") == 0)
              {
                  valChurn.iniciar();
              }
              else if (tipo.compareToIgnoreCase("ejec_baja") == 0)
              {
                  valEjecBaja.iniciar();
              }
              else if (tipo.compareToIgnoreCase("det_info_fact") == 0)
              {
                  valDetInfoFact.iniciar();
              }
              else if (tipo.compareToIgnoreCase("pprf") == 0)
              {
                  valDetInfoFact.iniciar();
              }
              else if (tipo.compareToIgnoreCase("meses_pend") == 0)
              {
                  valMesPend.iniciar();
              }
              else if (tipo.compareToIgnoreCase("renovaciones_fpend") == 0)
              {
                  valRenovFP.iniciar();
              } 
              else if (tipo.compareToIgnoreCase("usuarios") == 0)
              {
                  valUsuarios.iniciar();
              }
              else if (tipo.compareToIgnoreCase("partner") == 0)
              {
                  valPartner.iniciar();
              }
              else if (tipo.compareToIgnoreCase("rm_agencias") == 0 || tipo.compareToIgnoreCase("rm_gci") == 0 ||
                       tipo.compareToIgnoreCase("rm_gps") == 0 || tipo.compareToIgnoreCase("rm_menor") == 0 || 
                       tipo.compareToIgnoreCase("rm_vas") == 0)
              {
                  // Any of the five rm_ names reaches this branch; the ValidarRM already holds the
                  // specific name given to its constructor.
                  valRM.iniciar();
              }              
              else if (tipo.compareToIgnoreCase("up_cartera_soporte") == 0)
              {
                  // The cartera branches both call the same field; the soporte or comercial mode
                  // was fixed earlier, when the object was built.
                  valCartera.iniciar();
              }
              else if (tipo.compareToIgnoreCase("up_cartera_comercial") == 0)
              {
                  valCartera.iniciar();
              }
              else if (tipo.compareToIgnoreCase("up_soporte_bonos") == 0)
              {
                  valSoporteBono.iniciar();
              }
              else if (tipo.compareToIgnoreCase("up_e1") == 0)
              {
                  valE1.iniciar();
              }
              else if (tipo.compareToIgnoreCase("up_anticipadas") == 0)
              {
                  valAnticipadas.iniciar();
              }
              // Reached also when tipo matched no branch, in which case the task ends without
              // doing anything.
              return null;
            }
          });
        // shutdown lets the submitted task run to the end but refuses further tasks. Once the task
        // is done, the pool's threads can end.
        es.shutdown();
    }
}
