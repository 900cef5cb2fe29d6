package o;

import com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType;
import com.google.gson.Gson;

import java.io.IOException;

public final class ExternalEventTypeAdapter extends ValueTypeAdapter implements AdobeUtils$$ExternalSyntheticLambda0 {
    private AdobeUtils$$ExternalSyntheticLambda1 idWriter;
    private IdReader idReader;
    private Gson gson;

    public ExternalEventTypeAdapter(Gson gson, IdReader idReader, AdobeUtils$$ExternalSyntheticLambda1 idWriter) {
        this.gson = gson;
        this.idReader = idReader;
        this.idWriter = idWriter;
    }

    @Override
    public final Object read(JsonInput input) throws IOException {
        int id = this.idReader.readId(input);
        if (id != 44) {
            if (id != 167) {
                if (id != 301) {
                    if (id != 306) {
                        return id != 345 ? null : ExternalEventType.FUEL_CANCELED;
                    }
                    return ExternalEventType.FUEL_RECEIPT_RECEIVED;
                }
                return ExternalEventType.FUEL_END;
            }
            return ExternalEventType.FUEL_PUMP_ACTIVATED;
        }
        return ExternalEventType.FUEL_START;
    }

    @Override
    public final void write(JsonOutput output, Object obj) throws IOException {
        if (obj == null) {
            output.writeNull();
        } else {
            this.idWriter.writeId(output, obj == ExternalEventType.FUEL_START ? 91 : obj == ExternalEventType.FUEL_CANCELED ? 158 : obj == ExternalEventType.FUEL_PUMP_ACTIVATED ? 334 : obj == ExternalEventType.FUEL_RECEIPT_RECEIVED ? 207 : obj == ExternalEventType.FUEL_END ? 199 : -1);
        }
    }
}
