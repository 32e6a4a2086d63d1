package lannelia;

import formula.proc_auto;

/**
 * The workflow actions its callers use (iniciar_WF, iniciar_WF_usuario, iniciar_WF_usuario2,
 * iniciar_WF_usuario3, enviarNotificacionOperacion, cambioDePaso, ACEPTADO) stand in
 * formula.proc_auto; this name only adds the no-argument constructor. Creating one runs no
 * closing pass: the loop that sleeps until the next morning starts only in proc_auto.procesar,
 * which is never called here.
 */
public class controlPanel extends proc_auto {

    public controlPanel() {
        super(0, "", 0L);
    }
}
