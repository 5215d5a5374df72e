<?xml version="1.0" encoding="UTF-8"?>
<helpset version="1.0">
  <title>Installer Help</title>
  <maps>
    <mapref location="installer.map"/>
  </maps>
</helpset>
