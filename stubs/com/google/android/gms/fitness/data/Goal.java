// Stand-in for Google Fit's Goal (Play services is an on-device host program this build lacks): a target value for
// a data type.
package com.google.android.gms.fitness.data;

public class Goal {
    private final MetricObjective metricObjective;

    public Goal(MetricObjective metricObjective) {
        this.metricObjective = metricObjective;
    }

    public MetricObjective getMetricObjective() {
        return metricObjective;
    }

    public static class MetricObjective {
        private final String dataTypeName;
        private final double value;

        public MetricObjective(String dataTypeName, double value) {
            this.dataTypeName = dataTypeName;
            this.value = value;
        }

        public String getDataTypeName() {
            return dataTypeName;
        }

        public double getValue() {
            return value;
        }
    }
}
