/*
 * Checks that the running application refuses a request carrying an unknown token with HTTP 401.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ArranqueTest extends PruebaHttp {

    @Test
    void laAplicacionAtiendeYRechazaUnTokenInvalido() {
        assertEquals(401, get("/api/upload_state/1/sin-token/cargas").getStatus());
    }
}
