// Stand-in for Google Fit's GoalsReadRequest (Play services is an on-device host program this build lacks): the
// data types whose goals are read.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;

public final class GoalsReadRequest {
    private final List<DataType> dataTypes;

    private GoalsReadRequest(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public GoalsReadRequest build() {
            return new GoalsReadRequest(new ArrayList<>(dataTypes));
        }
    }
}
